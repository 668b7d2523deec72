package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.tako.setting.TakoOnboardingParams;

/**
 * Provides onboarding configuration parameters for the Tako feature.
 * Reads the settings value with a default fallback.
 */
public final class TakoOnboardingConfigProvider {

    /**
     * Fallback returned when the setting is absent or stored as null.
     */
    public static final TakoOnboardingParams DEFAULT_PARAMS =
            new TakoOnboardingParams(0, "", "", "", "", "");

    /**
     * Returns the current onboarding parameters from the settings,
     * or the default configuration if none is available.
     */
    public static TakoOnboardingParams getOnboardingParams() {
        TakoOnboardingParams params = (TakoOnboardingParams)
                SettingsManager.getInstance()
                        .getValue("tako_onboarding_config", TakoOnboardingParams.class, DEFAULT_PARAMS);
        // The null check means callers never receive null from this method.
        return params != null ? params : DEFAULT_PARAMS;
    }
}
