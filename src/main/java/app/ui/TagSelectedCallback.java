/*
 * One-argument callback that takes a selected tag and posts a ScrollToItemTask for it on the
 * card's recycler view, so the scroll runs later. It returns Unit and does nothing when the
 * recycler view is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagSelectedCallback extends LambdaBase implements Function1 {

    public final VideoFeedCard card;

    public TagSelectedCallback(VideoFeedCard videoFeedCard) {
        super(1);
        this.card = videoFeedCard;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type makes the cast throw ClassCastException.
        String tag = (String) obj;
        VideoFeedCard videoFeedCard = card;
        CoHostRecyclerView coHostRecyclerView = videoFeedCard.recyclerView;
        if (coHostRecyclerView != null) {
            ViewJsonUtils.postOnView(coHostRecyclerView, new ScrollToItemTask(videoFeedCard, tag));
        }
        return Unit.INSTANCE;
    }
}
