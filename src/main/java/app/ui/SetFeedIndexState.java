/*
 * State reducer for FeedResponseMapper. It returns a copy with a fresh OneShot of the stored index
 * as the ninth argument, and copy$default fills the rest under the given mask.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetFeedIndexState extends Lambda implements Function1 {
    public final int index;

    public SetFeedIndexState(int i) {
        super(1);
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FeedResponseMapper setState = (FeedResponseMapper) obj;
        return FeedResponseMapper.copy$default(setState, null, null, null, null, null, null, null, null, new OneShot<>(Integer.valueOf(this.index)), null, null, null, 7679);
    }
}
