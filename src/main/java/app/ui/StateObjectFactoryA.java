/*
 * Zero-argument factory returning a new StateViewModel on every call; no instance is reused.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateObjectFactoryA extends LambdaBase implements Function0 {
    public StateObjectFactoryA() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StateViewModel();
    }
}
