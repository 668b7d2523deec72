/*
 * Reads the screenshot internal-share setting from the primary settings provider and exposes
 * checks on its screenshot type, each of which also requires FeatureGate37 to be enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ScreenshotInternalShareConfig;

public final class ScreenshotShareConfigs {
    public static final ScreenshotInternalShareConfig DEFAULT_CONFIG = new ScreenshotInternalShareConfig(0, 0, 0);

    public static ScreenshotInternalShareConfig getConfig() {
        // DEFAULT_CONFIG is both the provider's fallback and the answer when the provider gives
        // null, so getConfig never returns null.
        ScreenshotInternalShareConfig config = (ScreenshotInternalShareConfig) SettingsManager2.getPrimaryProvider().getValue(ScreenshotInternalShareConfig.class, DEFAULT_CONFIG, "im_internal_share_screenshot", true);
        if (config != null) {
            return config;
        }
        return DEFAULT_CONFIG;
    }

    public static boolean isAnyScreenshotEnabled() {
        // Any positive screenshot type counts here, while the two checks below each require an
        // exact value.
        return getConfig().getScreenshotType() > 0 && FeatureGate37.isEnabled();
    }

    public static boolean isScreenshotTypeOne() {
        return getConfig().getScreenshotType() == 1 && FeatureGate37.isEnabled();
    }

    public static boolean isScreenshotTypeTwo() {
        return getConfig().getScreenshotType() == 2 && FeatureGate37.isEnabled();
    }
}
