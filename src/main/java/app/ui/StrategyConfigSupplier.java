/*
 * Supplies the strategy config for AdaptationStrategyConfigHolder's lazy value. When
 * DeviceFlags.flag1 is set it returns the holder's default config directly. Otherwise it asks
 * SettingsManager for the optimize_android_video_adaptation_strategy_settings key, typed as the
 * config class, and passes the default. A null result falls back to that same default, so this
 * never returns null as long as the default is set.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.OptimizeVideoAdaptationStrategySettingsConfig;

import kotlin.jvm.functions.Function0;

public final class StrategyConfigSupplier extends LambdaBase implements Function0 {
    public StrategyConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        // Reading flag1 triggers DeviceFlags' static initializer if it has not run yet.
        if (DeviceFlags.flag1) {
            obj = AdaptationStrategyConfigHolder.config;
        } else {
            SettingsManager manager = SettingsManager.LIZLLL();
            Class<OptimizeVideoAdaptationStrategySettingsConfig> cls = OptimizeVideoAdaptationStrategySettingsConfig.class;
            OptimizeVideoAdaptationStrategySettingsConfig optimizeVideoAdaptationStrategySettingsConfig = AdaptationStrategyConfigHolder.config;
            // The default is passed in as the third argument and is also applied below if the call
            // returns null.
            obj = manager.LJIIIIZZ("optimize_android_video_adaptation_strategy_settings", cls, optimizeVideoAdaptationStrategySettingsConfig);
            if (obj == null) {
                obj = optimizeVideoAdaptationStrategySettingsConfig;
            }
        }
        return obj;
    }
}
