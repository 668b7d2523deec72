/*
 * Returns a new SubscribeIconState on each call and ignores the argument it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubscribeIconStateFactory extends Lambda implements Function1 {
    public SubscribeIconStateFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new SubscribeIconState();
    }
}
