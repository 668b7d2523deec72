/*
 * A Runnable that passes predicted paging offsets, the paging-duration config and the predicted
 * item to the component's updatePagingOffset, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPagingDurationComponent;

import java.util.List;

public final class ScrollAnimDurationTask implements Runnable {
    public final ViewPagerPagingDurationComponent component;
    public final List<Float> offsets;
    public final FeedPagingDurationConfig config;
    public final PredictResult2 predictResult;

    public ScrollAnimDurationTask(ViewPagerPagingDurationComponent viewPagerPagingDurationComponent, List<Float> list, FeedPagingDurationConfig feedPagingDurationConfig, PredictResult2 predictResult2) {
        this.component = viewPagerPagingDurationComponent;
        this.offsets = list;
        this.config = feedPagingDurationConfig;
        this.predictResult = predictResult2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ViewPagerPagingDurationComponent@f7ab.determineScrollAnimDurationOffset$2$onSmartResult$1");
        try {
            component.updatePagingOffset(offsets, config, predictResult.aweme);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter judges ignorable are swallowed so the trace section
            // still ends; any other is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // Uses the same label as begin so the trace section pairs up.
        TraceLogger.end("ViewPagerPagingDurationComponent@f7ab.determineScrollAnimDurationOffset$2$onSmartResult$1");
    }
}
