/*
 * For the list [1, 2] with value 128, enables the SUB_ONLY_LIVE_PREVIEW_CARD slot when
 * LiveSubUtils.isSubOnly accepts the feed event, and disables it otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyPreviewAction extends LambdaBase implements Function1 {


    public SubOnlyPreviewAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object liveFeedEvent) {
        // An argument that is not a FeedEvent fails this cast with a ClassCastException.
        if (LiveSubUtils.isSubOnly((FeedEvent) liveFeedEvent)) {
            CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 128, CardSlotKey.SUB_ONLY_LIVE_PREVIEW_CARD);
        } else {
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 128, CardSlotKey.SUB_ONLY_LIVE_PREVIEW_CARD);
        }
        return Unit.INSTANCE;
    }
}
