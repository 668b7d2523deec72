/*
 * Contract for choosing items in a RecyclerView, either inside a hit region or as the currently
 * selectable set, plus a drawing hook.
 */
package app.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface SelectionHandler {
    List<ListItem> getItemsInRegion(HitRegion hitRegion, RecyclerView recyclerView, List<? extends ListItem> list, int orientation, boolean isLeftToRight);
    List<ListItem> getSelectableItems(RecyclerView recyclerView, List<? extends ListItem> list);
    void onDraw(Canvas canvas, RecyclerView recyclerView);
}
