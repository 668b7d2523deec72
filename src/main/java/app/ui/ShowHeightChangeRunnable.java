/*
 * Passes a stored offset and delta to the show-height listener held by the common model of the
 * fragment's context source, inside a named trace section. A missing context source, common model
 * or listener means only the trace is recorded.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;

public final class ShowHeightChangeRunnable implements Runnable {
    public final DefaultCommentPageContainerFragment fragment;
    public final float offset;
    public final float delta;

    public ShowHeightChangeRunnable(DefaultCommentPageContainerFragment fragment, float offset, float delta) {
        this.fragment = fragment;
        this.offset = offset;
        this.delta = delta;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DefaultCommentPageContainerFragment@bdd4.onViewCreated$2$3$onShowHeightChange$1");
        try {
            CommentContextSource ctx = this.fragment.getContextSource();
            if (ctx != null) {
                CommentCommonModel common = ctx.getCommonModel();
                if (common != null) {
                    OffsetChangeListener showHeightChangeListener = common.getShowHeightChangeListener();
                    if (showHeightChangeListener != null) {
                        // When the runnable is built by FragmentShowHeightListener, offset is its
                        // progress and delta is its height, which that class has already checked
                        // is non-zero.
                        showHeightChangeListener.onOffsetChanged(this.offset, this.delta);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Filtered throwables are swallowed and still reach the trace end below. Any other
            // throwable propagates and skips the trace end.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("DefaultCommentPageContainerFragment@bdd4.onViewCreated$2$3$onShowHeightChange$1");
    }
}
