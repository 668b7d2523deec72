/*
 * Slot UI contract for adding and removing views, applying a LayoutMode9, showing or hiding
 * entrances per EntranceMode, and observing enabled state as LiveData.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

public interface SlotUIApiB extends ComponentMarker {
    void addView(View view);

    void applyLayout(LayoutMode9 layoutMode9);

    void hideEntrance(EntranceMode entranceMode);

    LiveData<Boolean> isEnabledLiveData();

    void removeView(View view);

    void showEntrance(EntranceMode entranceMode);
}
