/*
 * Zero-argument function that returns a new GatedEnableHolder on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyApiFactoryCopy extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new GatedEnableHolder();
    }

    public StrategyApiFactoryCopy() {
        super(0);
    }
}
