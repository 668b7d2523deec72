/*
 * Applies one posted scroll-state change of the comment page. run opens a trace section under a
 * fixed label and calls reportScrollState. That method hides the comment list's loading indicator
 * for certain states and passes offset and state to the scroll listener kept in the common model
 * of the context source. When FeatureGate allows, it also hands the same pair, plus the listener's
 * shouldReport answer and search tracking data, to the panel controller. Each link is read fresh
 * from the fragment, so a missing one skips only the step that needs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ScrollStateRunnable implements Runnable {
    public final int newState;
    public final CommentHostContext host;
    public final DefaultCommentPageContainerFragment fragment;
    public final int offset;

    public ScrollStateRunnable(int newState, CommentHostContext host, DefaultCommentPageContainerFragment fragment, int offset) {
        this.newState = newState;
        this.host = host;
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DefaultCommentPageContainerFragment@bdd4.onViewCreated$2$4$onStateChanged$1");
        try {
            reportScrollState();
        } catch (Throwable th) {
            // Throwables that the filter accepts are swallowed after the trace section is closed.
            // Any other throwable is rethrown unchanged.
            if (ExceptionFilter.shouldSwallow(th)) {
                TraceLogger.end("DefaultCommentPageContainerFragment@bdd4.onViewCreated$2$4$onStateChanged$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("DefaultCommentPageContainerFragment@bdd4.onViewCreated$2$4$onStateChanged$1");
    }

    public final void reportScrollState() {
        int state = this.newState;
        // Example: state 2 hides the loading indicator, while state 0 or 3 skips that step. The
        // forwarding to the listener below runs for every state.
        if (state == 2 || state == 1 || state == 4) {
            // The ability is looked up in the host's scope on each call and may be absent.
            ICommentListAssemAbility ability = AbilityLookup.getCommentListAbility(this.fragment, AbilityScope.scopeOf(this.host, null));
            if (ability != null) {
                ability.hideLoading();
            }
        }
        CommentContextSource ctx = this.fragment.getContextSource();
        if (ctx != null) {
            CommentCommonModel common = ctx.getCommonModel();
            if (common != null) {
                OnCountChangedListener onScrollStateChangedListener = common.getScrollStateChangedListener();
                if (onScrollStateChangedListener != null) {
                    // The listener gets (offset, state) in the same order that
                    // CommentScrollListener receives them.
                    onScrollStateChangedListener.onCountChanged(this.offset, this.newState);
                }
            }
        }

        // shouldReport, enterFrom, aweme and enterMethod are each fetched by walking the context
        // source again. A missing link leaves only that value null, and the call still goes ahead.
        if (FeatureGate.isEnabled()) {
            CommentPanelController panelCtrl = this.fragment.getPanelController();
            if (panelCtrl != null) {
                int i = this.offset;
                int i2 = this.newState;
                CommentContextSource ctx2 = this.fragment.getContextSource();
                Boolean bool = null;
                if (ctx2 != null) {
                    CommentCommonModel common2 = ctx2.getCommonModel();
                    if (common2 != null) {
                        OnCountChangedListener scrollListener = common2.getScrollStateChangedListener();
                        if (scrollListener != null) {
                            // This can stay null even when every link exists, because the listener
                            // may itself return null, as CommentScrollListener does.
                            bool = scrollListener.shouldReport();
                        }
                    }
                }
                CommentContextSource ctx3 = this.fragment.getContextSource();
                String enterFrom = null;
                if (ctx3 != null) {
                    CommentCommonModel common3 = ctx3.getCommonModel();
                    if (common3 != null) {
                        enterFrom = common3.getEnterFrom();
                    }
                }
                CommentContextSource ctx4 = this.fragment.getContextSource();
                Aweme aweme = null;
                if (ctx4 != null) {
                    CommentCommonModel common4 = ctx4.getCommonModel();
                    if (common4 != null) {
                        aweme = common4.getAweme();
                    }
                }
                CommentContextSource ctx5 = this.fragment.getContextSource();
                String enterMethod = null;
                if (ctx5 != null) {
                    CommentCommonModel common5 = ctx5.getCommonModel();
                    if (common5 != null) {
                        enterMethod = common5.getEnterMethod();
                    }
                }
                // Example: offset 120 and state 2, with every link present, passes (120, 2, the
                // listener's answer, tracking data for that aweme, enterFrom and enterMethod).
                panelCtrl.onScrollStateChanged(i, i2, bool, new CommentIconSearchMob(aweme, enterFrom, enterMethod));
            }
        }
    }
}
