/*
 * Runnable that hides the VideoFeedCard's fade container and, when the card is the default tab,
 * makes the hashtag bar visible again, inside trace begin and end markers; a throwable is rethrown
 * unless ExceptionFilter ignores it.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class ShowRetryStatusTask2 implements Runnable {

    public final VideoFeedCard card;

    public ShowRetryStatusTask2(VideoFeedCard videoFeedCard) {
        this.card = videoFeedCard;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.showPageRetryStatusView$2");
        try {
            ViewGroup viewGroup = card.fadeContainer;
            if (viewGroup != null) {
                LiveUtilsKt.setGone(viewGroup);
            }
            VideoFeedCard videoFeedCard = card;
            // On other tabs the hashtag visibility is left as it was; the container is hidden in
            // both cases.
            if (videoFeedCard.isDefaultTab) {
                videoFeedCard.setHashTagVisible(true);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.showPageRetryStatusView$2");
    }
}
