/*
 * Runnable that hides the hashtag card's placeholder (8 is View.GONE) and shows the empty state
 * only when the card's hashtag list has no entries, inside trace markers with filtered rethrow.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class ShowEmptyHashTagsTask implements Runnable {
    public final HashTagCard presenter;

    public ShowEmptyHashTagsTask(HashTagCard hashTagCard) {
        this.presenter = hashTagCard;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestInitHashTags$2$2");
        try {
            HashTagCard hashTagCard = presenter;
            View view = hashTagCard.placeholderView;
            if (view != null) {
                ViewUtils5.setVisibility(8, view);
            }
            // hashTags must hold an ArrayList or the cast fails; with 3 tags the empty state is
            // not shown, and with 0 tags it is.
            if (((ArrayList) presenter.hashTags).size() == 0) {
                presenter.showEmptyState();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestInitHashTags$2$2");
    }
}
