/*
 * Creates a new StatefulOverlayController on every invocation, so no instance is reused.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateFactory2 extends LambdaBase implements Function0 {
    public StateFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StatefulOverlayController();
    }
}
