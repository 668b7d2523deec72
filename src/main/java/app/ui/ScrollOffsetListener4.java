/*
 * Tracks vertical scrolling for a prompt scene by storing the latest scrollY in its hintResId
 * field, which StyleEntranceClickHandler later passes to showStylePrompt.
 */
package app.ui;

import android.view.View;

public final class ScrollOffsetListener4 implements View.OnScrollChangeListener {
    public final CreationPromptScene presenter;

    public ScrollOffsetListener4(CreationPromptScene creationPromptScene) {
        this.presenter = creationPromptScene;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // Only the new vertical offset is kept; horizontal and old offsets are ignored.
        this.presenter.hintResId = i2;
    }
}
