/*
 * Runnable that makes the hashtag card's placeholder view visible (0 is View.VISIBLE) and skips
 * this when there is none, inside trace markers. HideHashTagsTask and ShowEmptyHashTagsTask set
 * that same view to GONE.
 */
package app.ui;

import android.view.View;

public final class ShowHashTagsTask implements Runnable {
    public final HashTagCard presenter;

    public ShowHashTagsTask(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }


    @Override
    public final void run() {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestInitHashTags$1");
        try {
            View view = this.presenter.placeholderView;
            if (view != null) {
                ViewUtils5.setVisibility(0, view);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestInitHashTags$1");
    }
}
