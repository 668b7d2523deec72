/*
 * Returns a copy of a VideoShareState made through copy$default, with a Pair of 1 and 1 as its
 * fourth argument.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ShareFlipPairLambda extends BaseLambda implements Function1 {
    public ShareFlipPairLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        VideoShareState videoShareState = (VideoShareState) o;
        Integer one = 1;
        return VideoShareState.copy$default(videoShareState, null, null, null, new Pair<>(one, one), null, null, 111);
    }
}
