/*
 * Deferred task that tells the internal share service the given Aweme has rendered its first
 * frame, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;

public final class ShareFirstFrameTask implements Runnable {
    public final Aweme aweme;

    public ShareFirstFrameTask(Aweme aweme) {
        // The Aweme is fixed at construction and is the one reported when the task runs.
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.onRenderFirstFrame$3");
        try {
            IInternalShareApi.Companion.getClass();
            InternalShareApiHolder2.getInstance().getShareService().onFirstFrameRendered(this.aweme);
        } catch (Throwable throwable) {
            // Handled throwables are swallowed; others propagate without the end marker.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.onRenderFirstFrame$3");
    }
}
