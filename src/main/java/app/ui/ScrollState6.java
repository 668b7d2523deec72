/*
 * Tracks the scroll distance accumulated since the last reset for one RecyclerView, plus
 * screen-height thresholds and whether the list was at offset 0 when tracking restarted.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState6 {
    public final RecyclerView recyclerView;
    public final int screenHeight;
    public final int halfScreenHeight;
    public final Rect itemRect;
    public int scrollDistance;
    public boolean atTop;

    public ScrollState6(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.screenHeight = ScreenUtils10.getScreenHeight(recyclerView.getContext());
        // Half the screen height; for example, 2000 px gives 1000.
        this.halfScreenHeight = (int) (0.5f * screenHeight);
        this.atTop = recyclerView.computeVerticalScrollOffset() == 0;
        // Reused rect for item bounds, so scroll callbacks allocate nothing.
        this.itemRect = new Rect();
    }
    
    /**
     * Restarts accumulation and samples again whether the list is at offset 0.
     */
    public final void resetScroll() {
        scrollDistance = 0;
        atTop = recyclerView.computeVerticalScrollOffset() == 0;
    }
}
