/*
 * Central access point for shake-detection settings. A loaded config and a support flag are each
 * held in an ILazy built by LazyFactory. The three getters choose the cold-start or the scroll
 * FrameDumpConfig and read one field from it. When the loaded config or the chosen entry is null,
 * they read the same entry from defaultConfig instead. ColdStartShakeThresholds and
 * ScrollShakeThresholds read these getters.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentsUIShakeDetectConfig;
import com.ss.android.ugc.feed.platform.ab.FrameDumpConfig;

public final class ShakeDetectConfigHolder {
    /**
     * Built from Boolean.FALSE and two FrameDumpConfig values that differ only in their float
     * argument, 1.0F versus 0.6F, and share the integers 1000 and 80.
     */
    public static final ComponentsUIShakeDetectConfig defaultConfig = new ComponentsUIShakeDetectConfig(Boolean.FALSE,
            new FrameDumpConfig(Float.valueOf(1.0F), Integer.valueOf(1000), Integer.valueOf(80)),
            new FrameDumpConfig(Float.valueOf(0.6F), Integer.valueOf(1000), Integer.valueOf(80)));
    /**
     * Declared after defaultConfig, which ShakeDetectConfigLoader reads as its fallback; keep that
     * order so defaultConfig is set whenever loading runs.
     */
    public static final ILazy configLazy = LazyFactory.create(new ShakeDetectConfigLoader());
    public static final ILazy supportLazy = LazyFactory.create(new ShakeDetectSupportCheck());

    public static boolean isEnabled() {
        // Unboxes the value from supportLazy, which ShakeDetectSupportCheck supplies.
        return (Boolean) supportLazy.getValue();
    }

    public static ComponentsUIShakeDetectConfig getConfig() {
        return (ComponentsUIShakeDetectConfig) configLazy.getValue();
    }

    /**
     * With no loaded config, returns the step size of the matching defaultConfig entry. Otherwise
     * it takes the matching loaded entry and, if that entry is null, uses the defaultConfig entry.
     * The result is null only when the chosen entry holds null or the default entry is itself
     * null.
     */
    public static Integer getFrameDiffStepSize(boolean isColdStart) {
        ComponentsUIShakeDetectConfig configs = getConfig();
        Integer none = null;
        FrameDumpConfig config;
        FrameDumpConfig fallback;
        if (isColdStart) {
            if (configs == null) {
                fallback = defaultConfig.coldStartConfig;
                return fallback != null ? fallback.frameDiffStepSize : none;
            }
            config = configs.coldStartConfig;
        } else {
            if (configs == null) {
                fallback = defaultConfig.scrollConfig;
                return fallback != null ? fallback.frameDiffStepSize : none;
            }
            config = configs.scrollConfig;
        }
        if (config != null) {
            return config.frameDiffStepSize;
        }
        // Picks the default entry again for the current mode, since the loaded entry was null.
        if (!isColdStart) {
            fallback = defaultConfig.scrollConfig;
        } else {
            fallback = defaultConfig.coldStartConfig;
        }
        return fallback != null ? fallback.frameDiffStepSize : none;
    }

    /**
     * Follows the same fallback order as getFrameDiffStepSize, but reads the float time limit.
     */
    public static Float getVideoDumpTimeLimit(boolean isColdStart) {
        ComponentsUIShakeDetectConfig configs = getConfig();
        Float none = null;
        FrameDumpConfig config;
        FrameDumpConfig fallback;
        if (isColdStart) {
            if (configs == null) {
                fallback = defaultConfig.coldStartConfig;
                return fallback != null ? fallback.videoDumpTimeLimit : none;
            }
            config = configs.coldStartConfig;
        } else {
            if (configs == null) {
                fallback = defaultConfig.scrollConfig;
                return fallback != null ? fallback.videoDumpTimeLimit : none;
            }
            config = configs.scrollConfig;
        }
        if (config != null) {
            return config.videoDumpTimeLimit;
        }
        if (!isColdStart) {
            fallback = defaultConfig.scrollConfig;
        } else {
            fallback = defaultConfig.coldStartConfig;
        }
        return fallback != null ? fallback.videoDumpTimeLimit : none;
    }

    /**
     * Follows the same fallback order as getFrameDiffStepSize, but reads the integer dump time
     * window.
     */
    public static Integer getDumpTimeWindow(boolean isColdStart) {
        ComponentsUIShakeDetectConfig configs = getConfig();
        Integer none = null;
        FrameDumpConfig config;
        FrameDumpConfig fallback;
        if (isColdStart) {
            if (configs == null) {
                fallback = defaultConfig.coldStartConfig;
                return fallback != null ? fallback.dumpTimeWindow : none;
            }
            config = configs.coldStartConfig;
        } else {
            if (configs == null) {
                fallback = defaultConfig.scrollConfig;
                return fallback != null ? fallback.dumpTimeWindow : none;
            }
            config = configs.scrollConfig;
        }
        if (config != null) {
            return config.dumpTimeWindow;
        }
        if (!isColdStart) {
            fallback = defaultConfig.scrollConfig;
        } else {
            fallback = defaultConfig.coldStartConfig;
        }
        return fallback != null ? fallback.dumpTimeWindow : none;
    }
}
