/*
 * Main-thread task that pre-renders the feed item at a fixed index once the pager stops scrolling,
 * re-posting itself to the panel's handler until then.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerComponentTemp;

import java.util.List;

public final class SuperLikePreRenderTask implements Runnable {

    public final BaseListFragmentPanel panel;
    public final ViewPagerComponentTemp temp;
    public final FeedRenderer renderer;
    public final int index;

    public SuperLikePreRenderTask(
            BaseListFragmentPanel panel,
            ViewPagerComponentTemp temp,
            FeedRenderer renderer,
            int index) {
        this.panel = panel;
        this.temp = temp;
        this.renderer = renderer;
        this.index = index;
    }

    // Pre-renders once the pager is idle; otherwise retries after 100 ms.
    public final void tryPreRender() {
        // Example: a non-zero state on the first check reposts at 100 ms, then at 200 ms, and so
        // on, and the render happens on the first check that sees 0. There is no cap on retries.
        if (this.temp.getScrollState() == 0) {
            FeedRenderer feedRenderer = this.renderer;
            Context context = this.panel.getContext();
            // Items are read from the list model at render time, so the index applies to whatever
            // list exists then.
            List<Aweme> featureList = this.panel.listModel.getItems();
            feedRenderer.preRender(this.index, context, featureList);
            DebugLogger.log("BaseListFragmentPanel");
            // Drops any other queued copies of this task, so one render is not followed by
            // repeats.
            this.panel.mainHandler.removeCallbacks(this);
        } else {
            this.panel.mainHandler.postDelayed(this, 100L);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("BaseListFragmentPanel@112.preRenderSuperLike$1");
        try {
            tryPreRender();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseListFragmentPanel@112.preRenderSuperLike$1");
    }
}
