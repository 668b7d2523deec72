/*
 * A Runnable that, inside a named trace section, reads the captured container's item params and
 * reports their Aweme together with its event type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;

public final class SubscribeViewModelTask implements Runnable {
    public final VideoTagContainer container;

    public SubscribeViewModelTask(VideoTagContainer container2) {
        this.container = container2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoTagContainer@f103.selectSubscribeViewModel$1$1");
        // Ordinary exceptions go to ErrorReporter and are swallowed. Other throwables are rethrown
        // unless ExceptionFilter marks them as handled.
        try {
            try {
                VideoItemParams itemParams = (VideoItemParams) ItemParamsUtils.getItemParams(this.container);
                SubscribeReporter.report(itemParams.getAweme(), itemParams.mEventType);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        // This call is not in a finally block, so the trace section is not ended when a throwable
        // is rethrown.
        TraceLogger.end("VideoTagContainer@f103.selectSubscribeViewModel$1$1");
    }
}
