/*
 * Zero-argument function that returns the current upvote settings from UpvoteServiceProxy.INSTANCE
 * on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateProvider2 extends LambdaBase implements Function0 {

    public StateProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UpvoteServiceProxy.INSTANCE.getUpvoteSettings();
    }
}
