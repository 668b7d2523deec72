/*
 * State reducer for DetailResponseMapper. It returns a copy with a fresh OneShot wrapping the
 * clicked PollOptionItem as the third argument, and copy$default fills the other slots under the
 * given mask.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetDetailPollState extends Lambda implements Function1 {
    public final PollOptionItem pollEvent;

    public SetDetailPollState(PollOptionItem pollOptionItem) {
        super(1);
        this.pollEvent = pollOptionItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DetailResponseMapper setState = (DetailResponseMapper) obj;
        return DetailResponseMapper.copy$default(setState, null, null, new OneShot<>(this.pollEvent), null, null, null, null, null, null, null, null, null, 8183);
    }
}
