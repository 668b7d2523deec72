/*
 * Deferred task that stores an enter method string on the cell's VideoItemParams, between trace
 * markers, if the params exist when it runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SetEnterMethodTask implements Runnable {
    public final VideoViewCell cell;
    public final String enterMethod;

    public SetEnterMethodTask(VideoViewCell videoViewCell, String enterMethod) {
        this.cell = videoViewCell;
        this.enterMethod = enterMethod;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.setEnterMethodValue$1");
        try {
            // Because itemParams is read only at run time, a null value at posting time is fine as
            // long as params exist by then; otherwise the value is dropped.
            VideoItemParams params = this.cell.itemParams;
            if (params != null) {
                params.setEnterMethodValue(this.enterMethod);
            }
        } catch (Throwable throwable) {
            // Unhandled throwables escape and skip the end marker.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.setEnterMethodValue$1");
    }
}
