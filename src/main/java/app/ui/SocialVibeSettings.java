/*
 * Reads the social vibe config under the "tt_shared_feed" setting. Each boolean helper is gated on
 * the top-level enable flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.vibefeed.experiment.SocialVibeConfig;

public final class SocialVibeSettings {
    /**
     * enable is false here, so every is-method returns false when the setting is missing.
     */
    public static final SocialVibeConfig DEFAULT_CONFIG = new SocialVibeConfig(false, false, false, false, 86400L, 60L, 10, false, false, false, false, false, true);

    public static boolean isEnabled() {
        return getConfig().enable;
    }

    public static boolean isGroupEnabled() {
        // Each call fetches the config again, once inside isEnabled and once here. The two reads
        // can therefore come from different config snapshots.
        return isEnabled() && getConfig().enableGroup;
    }

    public static boolean isNaviBarEnabled() {
        return isEnabled() && getConfig().naviBarEnable;
    }

    public static boolean isTutorialSkipEnabled() {
        return isEnabled() && getConfig().skipTutorialFreq;
    }

    public static SocialVibeConfig getConfig() {
        SocialVibeConfig config = (SocialVibeConfig) SettingsManager.getPrimaryProvider().getValue(SocialVibeConfig.class, DEFAULT_CONFIG, "tt_shared_feed", true);
        // Falls back to DEFAULT_CONFIG when the provider returns null, so callers can read fields
        // without a null check.
        return config != null ? config : DEFAULT_CONFIG;
    }
}
