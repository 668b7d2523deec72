/*
 * State reducer for FeedResponseMapper. It returns a copy with a fresh OneShot wrapping the
 * PollItem2 as the third argument, and the other slots are left to copy$default with the given
 * mask.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetFeedPollState extends Lambda implements Function1 {
    public final PollItem2 pollEvent;

    public SetFeedPollState(PollItem2 pollItem) {
        super(1);
        this.pollEvent = pollItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FeedResponseMapper setState = (FeedResponseMapper) obj;
        return FeedResponseMapper.copy$default(setState, null, null, new OneShot<>(this.pollEvent), null, null, null, null, null, null, null, null, null, 8183);
    }
}
