/*
 * Reads the stem-feed config from the settings store under "stem_feed", returning a built-in
 * default when the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.stemfeed.settings.StemFeedConfig;
import com.ss.android.ugc.aweme.stemfeed.settings.WelcomePopup;

public final class StemFeedConfigHolder {
    /**
     * Default: a WelcomePopup with three empty strings and null for the last two fields.
     */
    public static final StemFeedConfig defaultConfig =
        new StemFeedConfig(new WelcomePopup("", "", ""), null, null);

    public static final StemFeedConfig getStemFeedConfig() {
        Object config = SettingsManager.getInstance().getValue("stem_feed",
                StemFeedConfig.class, defaultConfig);
        // Null is replaced with the default so the cast returns a config object.
        if (config == null) {
            config = defaultConfig;
        }
        return (StemFeedConfig) config;
    }
}
