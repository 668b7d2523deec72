/*
 * Runnable posted by ContentLoadedHandler. It scrolls the content list to the item at the assem's
 * lastAnchorOffset, placing it TITLE_HEIGHT from the top after conversion by DensityConverter. The
 * work sits between TraceLogger begin and end markers.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopMainContentListAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopTitleAssem;

public final class ScrollToSavedPositionTask implements Runnable {
    public final OneStopMainContentListAssem $assem;

    public ScrollToSavedPositionTask(OneStopMainContentListAssem oneStopMainContentListAssem) {
        this.$assem = oneStopMainContentListAssem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("OneStopMainContentListAssem@a81f.initVM$4$1$1");
        try {
            RecyclerView recyclerView = this.$assem.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
            // Nothing scrolls when the list view is null or its layout manager is not a
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(this.$assem.lastAnchorOffset, DensityConverter.convert( // 顶部高
                        OneStopTitleAssem.TITLE_HEIGHT));
            }
        } catch (Throwable t) {
            // Throwables that ExceptionFilter judges ignorable are swallowed, so the trace end
            // still runs; all others are rethrown.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("OneStopMainContentListAssem@a81f.initVM$4$1$1");
    }
}
