/*
 * A runnable whose kind chooses a small completion action on target. It clears a loading flag on a
 * share controller (kind 0) or on a LoadingTextState (kind 4), logs NoticeVideoManager cache sizes
 * after a data request (kind 1), or completes an Emitter (kinds 2 and 3).
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.helper.RecFeedShareComponentController;
import com.ss.android.ugc.aweme.notification.perf.NoticeVideoManager;

import java.util.concurrent.CopyOnWriteArraySet;

public class SwitchingRunnable implements Task5 {

    public final int kind;
    public Object target;

    public SwitchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((RecFeedShareComponentController) this.target).isLoading = false;
                return;
            case 1:
                int logLevel = LogSettings.level;
                // Logs four sizes in this order, separated by commas: the id set, the lazy id set,
                // the aweme cache and the rolling cache.
                AppLogger.log("NoticeVideoManager",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("requestData finished, ")
                        .append(((NoticeVideoManager.InnerManager) this.target).getIdSet().size()).append(", ")
                        .append(((CopyOnWriteArraySet) ((NoticeVideoManager.InnerManager) this.target).lazyIdSet.getValue()).size())
                        .append(", ").append(((NoticeVideoManager.InnerManager) this.target).getAwemeCache().size()).append(", ")
                        .append(((NoticeVideoManager.InnerManager) this.target).getRollingCache().size())));
                return;
            case 2:
                ((Emitter) this.target).onComplete();
                return;
            case 3:
                ((Emitter) this.target).onComplete();
                return;
            case 4:
                ((LoadingTextState) this.target).setLoading(false);
                return;
            default:
                return;
        }
    }
}
