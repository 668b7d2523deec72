/*
 * State reducer for FeedResponseMapper. It returns a copy with a fresh OneShot wrapping the
 * SpaceTip as the seventh argument, and copy$default fills the remaining slots under the given
 * mask.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SpaceTip;

public final class SetFeedTipState extends Lambda implements Function1 {
    public final SpaceTip tip;

    public SetFeedTipState(SpaceTip spaceTip) {
        super(1);
        this.tip = spaceTip;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FeedResponseMapper setState = (FeedResponseMapper) obj;
        return FeedResponseMapper.copy$default(setState, null, null, null, null, null, null, new OneShot<>(this.tip), null, null, null, null, null, 8063);
    }
}
