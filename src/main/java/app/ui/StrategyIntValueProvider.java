/*
 * Resolves an int through SettingsReader.resolveValue from the shared gate's result, the constant
 * 1 and the starship pre-init setting. It returns 1 if any step throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrategyIntValueProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            return ((Number) SettingsReader.resolveValue(((GatedEnableHolder) StrategyApiHolder.apiLazy.getValue()).enableIfAllowed(new DefaultVersionProvider()), 1, new StarshipPreInitProvider())).intValue();
        } catch (Exception unused) {
            return 1;
        }
    }

    public StrategyIntValueProvider() {
        super(0);
    }
}
