/*
 * Each invocation returns a freshly built StateViewModel, so repeated calls never share one
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreFactoryLambdaThree extends LambdaBase implements Function0 {
    public StoreFactoryLambdaThree() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new StateViewModel<>();
    }
}
