/*
 * Returns a brand-new StateViewModel whenever invoked, so separate calls never receive the same
 * object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreFactoryLambdaTwo extends LambdaBase implements Function0 {
    public StoreFactoryLambdaTwo() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new StateViewModel<>();
    }
}
