/*
 * Zero-argument function that is true only when StrategyValueHolder.intValue resolves to 0; the
 * fallback value 1, for instance, gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyIsZeroProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(((Number) StrategyValueHolder.intValue.getValue()).intValue() == 0);
    }

    public StrategyIsZeroProvider() {
        super(0);
    }
}
