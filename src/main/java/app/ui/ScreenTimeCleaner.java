/*
 * Each ScreenTimeRegistry slot is read once and skipped when null, so releaseAll can run before
 * anything is registered. The trigger cleanup matches ScreenTimeBackgroundJob except that
 * notifyStrategies is not called, and the dashboard also drops its pendingStrategy.
 */
package app.ui;

/**
 * Removes every registered screen-time popup and clears the strategies they still hold.
 */
public final class ScreenTimeCleaner {
    public static final int RESERVED = 0;

    public static void releaseAll() {
        StrategyContainer box = ScreenTimeRegistry.scheduleBox;
        if (box != null) {
            box.removeAllByBiz(RemoveReason.REMOVE_BY_BIZ);
        }
        ScreenTimeBreakTrigger trigger = ScreenTimeRegistry.dashboardController;
        if (trigger != null) {
            trigger.removeAllByBiz(RemoveReason.REMOVE_BY_BIZ);
            trigger.strategy = null;
            trigger.dashboardBackgroundStrategy = null;
            trigger.screenTimeStrategy = null;
        }
        ScreenTimeDashboard dashboard = ScreenTimeRegistry.dashboard;
        if (dashboard != null) {
            dashboard.removeAllByBiz(RemoveReason.REMOVE_BY_BIZ);
            dashboard.pendingStrategy = null;
        }
    }
}
