/*
 * Zero-argument function that builds a new GatedEnableHolder on each call; StrategyApiHolder wraps
 * it in a deferred value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyApiFactory extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new GatedEnableHolder();
    }

    public StrategyApiFactory() {
        super(0);
    }
}
