/*
 * Zero-argument function that reads the social auth popup config from settings on every call,
 * returning SocialAuthPopupControlAB.defaultConfig when the lookup gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.data.SocialAuthPopupControlAB;

import kotlin.jvm.functions.Function0;

public final class SocialAuthPopupConfigHolder extends LambdaBase implements Function0 {
    public SocialAuthPopupConfigHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<SocialAuthPopupControlAB.SocialAuthControlConfig> c = SocialAuthPopupControlAB.SocialAuthControlConfig.class;
        SocialAuthPopupControlAB.SocialAuthControlConfig config = SocialAuthPopupControlAB.defaultConfig;
        // The result is returned as Object without a cast, so callers must cast it to
        // SocialAuthControlConfig.
        Object value = settings.getConfigValue(true, "social_auth_popup_control", 31744, c, config, 1);
        if (value != null) {
            return value;
        }
        return config;
    }
}
