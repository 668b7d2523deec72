/*
 * Deferred task that pushes a captured Aweme into the cell's VideoItemParams through
 * setwidgetAweme, between trace markers; when the cell has no params at run time, nothing is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SetAwemeTask implements Runnable {
    public final Aweme aweme;
    public final VideoViewCell cell;

    public SetAwemeTask(VideoViewCell videoViewCell, Aweme aweme) {
        this.cell = videoViewCell;
        this.aweme = aweme;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoViewCell@c979.setAweme$1");
        try {
            // itemParams is read when the task runs, not when it is built, so params created after
            // posting still receive the Aweme.
            VideoItemParams params = this.cell.itemParams;
            if (params != null) {
                params.setwidgetAweme(this.aweme);
            }
        } catch (Throwable throwable) {
            // Handled throwables are swallowed; others propagate and skip the end marker.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoViewCell@c979.setAweme$1");
    }
}
