/*
 * Zero-argument factory that returns a new ChatListPodProvider on each call instead of a cached
 * one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/** Returns a new ChatListPodProvider. */
public final class SecondInstanceProvider extends LambdaBase implements Function0 {
    public SecondInstanceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChatListPodProvider();
    }
}
