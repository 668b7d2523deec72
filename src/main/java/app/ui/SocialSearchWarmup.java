/*
 * Startup listener that warms up the social search service once startup reports ready. It does so
 * only while the ZephyrSetting switch is on and the stored debugging config does not flag a config
 * fetch failure.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.internalshare.impl.experiment.SocialShareSearchDebuggingConfig;
import com.ss.android.ugc.aweme.socialsharesearch.api.ISocialSearchService;

public final class SocialSearchWarmup implements StateListener3 {

    @Override
    public final void onEvent(Object source, Object event) {
        StartupState lifecycleEvent = (StartupState) event;
        // The setting value is unboxed, so it must be a non-null Boolean; any event that is not a
        // StartupState fails the cast.
        if ((Boolean) ZephyrSetting.setting.getValue() && lifecycleEvent.isReady()) {
            SettingsManager settingsManager = SettingsManager.getInstance();
            Class<SocialShareSearchDebuggingConfig> configClass = SocialShareSearchDebuggingConfig.class;
            SocialShareSearchDebuggingConfig defaultConfig = SocialShareSearchSettings.config;
            // A null stored value falls back to the default config; configFetchFail true
            // suppresses the warm-up.
            SocialShareSearchDebuggingConfig storedConfig = (SocialShareSearchDebuggingConfig) settingsManager.getValue("social_share_search_debugging", configClass, defaultConfig);
            if (!(storedConfig != null ? storedConfig : defaultConfig).configFetchFail) {
                ISocialSearchService.Companion.getClass();
                ISocialSearchService socialSearchService = SocialSearchServiceHolder.getSearchService();
                // If no search service is available, nothing is warmed up.
                if (socialSearchService != null) {
                    socialSearchService.warmUp();
                }
            }
        }
    }
}
