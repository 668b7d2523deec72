/*
 * Holds the int getIntValue returns for 4250_startup_jank_preload_opt, called with 0.
 */
package app.ui;

public final class StartupJankPreloadOpt {
    public static final int startupJankPreloadOpt;

    static {
        startupJankPreloadOpt =
                ExperimentManager.getInstance().getIntValue(31744, 0, "4250_startup_jank_preload_opt", true);
    }
}
