/*
 * Loads tako_personal_signal_config from the primary settings provider as
 * TakoPersonalSignalConfigData, passing defaultConfig as the default. A null result or any
 * Throwable during the lookup yields defaultConfig, so invoke returns the default rather than null
 * or an exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.personalization.TakoPersonalSignalConfigData;

import kotlin.jvm.functions.Function0;

public final class TakoSignalConfigLoader extends LambdaBase implements Function0 {
    public TakoSignalConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TakoPersonalSignalConfigData defaultVal;
        try {
            defaultVal = (TakoPersonalSignalConfigData) SettingsManager2.getPrimaryProvider().getValue(
                    TakoPersonalSignalConfigData.class,
                    TakoSignalConfigHolder.defaultConfig,
                    "tako_personal_signal_config",
                    true
            );
            TakoPersonalSignalConfigData value = defaultVal;
            if (value == null) {
                value = TakoSignalConfigHolder.defaultConfig;
            }
            defaultVal = value;
        } catch (Throwable e) {
            defaultVal = TakoSignalConfigHolder.defaultConfig;
        }
        return defaultVal;
    }
}
