/*
 * Function0 whose invoke builds and returns a new ActionBarResourcePreloader on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyStoreFactory extends LambdaBase implements Function0 {
    public StrategyStoreFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ActionBarResourcePreloader();
    }
}
