/*
 * Loads SRWithFeatureConfig from the primary SettingsManager2 under key
 * "player_sr_with_feature_exp", passing null and true as the other arguments;
 * SrFeatureConfigHolder.config runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.ab.abs.SRWithFeatureConfig;

import kotlin.jvm.functions.Function0;

public final class SrFeatureConfigLoader extends LambdaBase implements Function0 {
    public SrFeatureConfigLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        SettingsManager2 manager = SettingsManager2.getPrimaryProvider();
        Class configInterfaceClass = SRWithFeatureConfig.class;
        String key = "player_sr_with_feature_exp";
        SrFeatureConfigHolder holder = SrFeatureConfigHolder.INSTANCE;
        // The result may be null; SrFeatureThrottle treats a null config as disabled.
        Object config = manager.getConfig(configInterfaceClass, null, key, true);
        return config;
    }
}
