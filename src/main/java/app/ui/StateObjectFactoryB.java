/*
 * Zero-argument factory that creates a fresh StateViewModel each time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateObjectFactoryB extends LambdaBase implements Function0 {
    public StateObjectFactoryB() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StateViewModel();
    }
}
