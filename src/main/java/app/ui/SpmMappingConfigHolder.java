/*
 * Reads the `feedback_access_control` setting once, during class initialization, into config, with
 * SPMMappingConfig(null, null) as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.SPMMappingConfig;

public final class SpmMappingConfigHolder {
    public static final SPMMappingConfig defaultConfig;
    public static final SPMMappingConfig config;

    static {
        SPMMappingConfig configValue = SpmMappingConfigHolder.defaultConfig;
        defaultConfig = new SPMMappingConfig(null, null);

        SPMMappingConfig result;
        try {
            Object value = SettingsManager2.getPrimaryProvider().getValue(
                    SPMMappingConfig.class, defaultConfig, "feedback_access_control", true
            );
            // A null value, or any exception from the lookup or the cast, leaves config as the
            // default, so class initialization does not fail at this step.
            result = (value != null) ? (SPMMappingConfig) value : defaultConfig;
        } catch (Exception e) {
            result = defaultConfig;
        }
        config = result;
    }
}
