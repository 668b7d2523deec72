/*
 * Unlike the other controller callbacks, this receives a FeedEvent rather than a Boolean. It
 * derives the flag through LiveSubUtils.isLivePreview and passes it to updateSlotFlags with bit
 * 128 and the SUB_ONLY_LIVE_PREVIEW_CARD key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyLivePreviewCallback extends LambdaBase implements Function1 {
    public final SubscriptionPinCardBehavior controller;

    public SubOnlyLivePreviewCallback(SubscriptionPinCardBehavior controller) {
        this.controller = controller;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-FeedEvent argument throws ClassCastException here.
        FeedEvent feedEvent = (FeedEvent) obj;
        controller.updateSlotFlags(LiveSubUtils.isLivePreview(feedEvent), 128, CardSlotKey.SUB_ONLY_LIVE_PREVIEW_CARD);
        return Unit.INSTANCE;
    }
}
