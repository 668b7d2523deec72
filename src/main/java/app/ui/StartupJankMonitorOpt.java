/*
 * Stores the raw int for 4270_startup_jank_monitor_opt, requested with 0, read once.
 */
package app.ui;

public final class StartupJankMonitorOpt {
    public static final int startupJankMonitorOpt;

    static {
        startupJankMonitorOpt =
                ExperimentManager.getInstance().getIntValue(31744, 0, "4270_startup_jank_monitor_opt", true);
    }
}
