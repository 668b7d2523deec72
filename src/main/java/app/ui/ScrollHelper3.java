/*
 * Starts a smooth scroll on a co-host list toward a position using a TopScroller, and does nothing
 * unless the layout manager is a LinearLayoutManager.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper3 {
    public static final void smoothScrollToPosition(CoHostRecyclerView paramCoHostRecyclerView, int paramInt) {
        RecyclerView.LayoutManager localLayoutManager = paramCoHostRecyclerView.getLayoutManager();
        if ((!(localLayoutManager instanceof LinearLayoutManager)) || localLayoutManager == null) {
            return;
        }
        SmoothScroller4 localSmoothScroller4 = new TopScroller(paramCoHostRecyclerView.getContext());
        // The target must be set before startSmoothScroll hands the scroller to the layout
        // manager.
        localSmoothScroller4.targetPosition = paramInt;
        localLayoutManager.startSmoothScroll(localSmoothScroller4);
    }
}
