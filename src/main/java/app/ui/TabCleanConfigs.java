/*
 * Exposes the tab memory clean configuration through configLazy and reads its enable and
 * enableMemLeakFix flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ab.TabCleanConfig;

public final class TabCleanConfigs {
    /**
     * The loader reads DEFAULT_CONFIG, so configLazy must be resolved only after class
     * initialisation has assigned that field.
     */
    public static final LazyValue configLazy = LazyFactory.lazy(new TabCleanConfigLoader());

    public static final TabCleanConfig DEFAULT_CONFIG = new TabCleanConfig(
            false, false, new String[]{"For You", "HOME"}, new String[0], 1, false, false, false, false);

    /**
     * Each flag read goes through getConfig, so both flags come from the same resolved config.
     */
    public static boolean isEnabled() {
        return getConfig().enable;
    }

    public static TabCleanConfig getConfig() {
        return (TabCleanConfig) configLazy.getValue();
    }

    public static boolean isMemLeakFixEnabled() {
        return getConfig().enableMemLeakFix;
    }
}
