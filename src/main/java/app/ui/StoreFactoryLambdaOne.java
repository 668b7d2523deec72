/*
 * Creates a new, separate StateViewModel on every call, so no instance is shared between
 * invocations.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreFactoryLambdaOne extends LambdaBase implements Function0 {
    public StoreFactoryLambdaOne() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new StateViewModel<>();
    }
}
