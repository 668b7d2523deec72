/*
 * Function0 used by SocialAuthFrequencySettings.configLazy to look up the frequency config by key,
 * falling back to SocialAuthFrequencySettings.config when the lookup returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.relation.auth.experiment.FrequencyConfig;

import kotlin.jvm.functions.Function0;

public final class SocialAuthFrequencyLoader extends LambdaBase implements Function0 {
    public final Object invoke() {
        Object c = SettingsManager.getInstance().getValue("social_auth_dialog_mono_freq_control", FrequencyConfig.class, SocialAuthFrequencySettings.config);
        return c == null ? SocialAuthFrequencySettings.config : c;
    }

    public SocialAuthFrequencyLoader() {
        super(0);
    }
}
