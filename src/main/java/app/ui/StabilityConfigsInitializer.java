/*
 * Deferred initializer that converts the CONFIGS array into a list through ArrayConverters.toList,
 * forcing the settings fetch if it has not run.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StabilityConfigsInitializer extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ArrayConverters.toList((Object[]) StrategyStabilityConfigs.CONFIGS.getValue());
    }

    public StabilityConfigsInitializer() {
        super(0);
    }
}
