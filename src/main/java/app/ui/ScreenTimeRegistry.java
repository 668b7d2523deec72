/*
 * Mutable static slots that may be null, read by ScreenTimeCleaner.releaseAll.
 */
package app.ui;

public final class ScreenTimeRegistry {
    public static ScheduleBreakBox scheduleBox;
    public static ScreenTimeBreakTrigger dashboardController;
    public static ScreenTimeDashboard dashboard;
}
