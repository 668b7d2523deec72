/*
 * Creates a fresh StateViewModel on every call, so instances are never shared or cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactoryB extends LambdaBase implements Function0 {
    public StateHolderFactoryB() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StateViewModel<>();
    }
}
