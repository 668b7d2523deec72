/*
 * Zero-argument function that reads LazyStrategyFlags.strategyEnabled and returns it boxed again
 * as a Boolean; any non-Boolean value fails the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyEnabledFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(((Boolean) LazyStrategyFlags.strategyEnabled.getValue()).booleanValue());
    }

    public StrategyEnabledFlagProvider() {
        super(0);
    }
}
