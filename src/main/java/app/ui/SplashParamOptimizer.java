/*
 * Copies the "splash_param_optimize_enabled" setting from SettingsProvider into the
 * "ab_repo_cold_boot" Keva repository. SplashParamOptimizeEnabledProvider, wrapped in the static
 * LazyValue, reads it back there, with true when absent.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class SplashParamOptimizer {
    public static final SplashParamOptimizer INSTANCE;
    public static final LazyValue splashParamOptimizeEnabled;

    public static void storeSplashParamOptimize() {
        Keva.getRepo("ab_repo_cold_boot").storeBoolean("splash_param_optimize_enabled", SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "splash_param_optimize_enabled", true, true));
    }

    static {
        INSTANCE = new SplashParamOptimizer();
        splashParamOptimizeEnabled = LazyFactory.create(new SplashParamOptimizeEnabledProvider());
    }
}
