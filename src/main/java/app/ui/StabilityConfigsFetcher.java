/*
 * Deferred supplier of the stability config array, read from the primary settings provider under
 * the key "starship_strategy_stability_config". It serves as the initializer for
 * StrategyStabilityConfigs.CONFIGS, so the lookup happens only when that value is first read.
 */
package app.ui;

import com.bytedance.android.starship.strategy.option.StrategyStabilityConfig;

import kotlin.jvm.functions.Function0;

public final class StabilityConfigsFetcher extends Lambda<StrategyStabilityConfig[]> implements Function0<StrategyStabilityConfig[]> {
    @Override
    public final StrategyStabilityConfig[] invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<StrategyStabilityConfig[]> cls = StrategyStabilityConfig[].class;
        StrategyStabilityConfig[] defaultConfigs = StrategyStabilityConfigs.EMPTY_CONFIGS;
        // The array class tells the settings layer what type to return, and EMPTY_CONFIGS is
        // passed as the default value.
        Object value = settings.getSetting(true, "starship_strategy_stability_config", 31744, cls, defaultConfigs, 2);
        // A non-null result is cast straight to the config array.
        if (value != null) {
            return (StrategyStabilityConfig[]) value;
        }
        // Falls back to the empty array when the setting is missing.
        return defaultConfigs;
    }

    public StabilityConfigsFetcher() {
        super(0);
    }
}
