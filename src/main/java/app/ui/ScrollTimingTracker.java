/*
 * Measures stay time on sidebar scenes in windows. setMethodIfEmpty records how the user switched
 * and keeps only the first method in each window. flushTiming reports the page, method and elapsed
 * time as a SidebarStayTimeTask, then starts a new window by resetting startTime and clearing
 * currentMethod.
 */
package app.ui;

/**
 * Tracks stay time for sidebar scenes.
 */
public final class ScrollTimingTracker {
    public static boolean enabled = true;
    public static String pageName;
    public static boolean isForeground;
    public static boolean isResumed;
    public static String currentMethod;
    /**
     * Epoch millis at which the current timing window began.
     */
    public static long startTime;
    public static String lastPageName;
    public static boolean hasError;
    public static String lastEventName;
    public static long totalDuration;

    public static final void setMethodIfEmpty(ScrollSwitchMethod method) {
        String current = currentMethod;
        // A method already recorded in this window is kept; later calls change nothing until
        // flushTiming clears it.
        if (current == null || current.length() == 0) {
            currentMethod = method.getMethod();
        }

    }

    public static final void flushTiming() {
        String pageNameSnapshot = pageName;
        String methodSnapshot = currentMethod;
        // Only null falls back to SLIDE_LEFT's method. Example: startTime 1000 and a clock of 4500
        // report 3500 ms.
        String method = methodSnapshot == null ? ScrollSwitchMethod.SLIDE_LEFT.getMethod() : methodSnapshot;
        /**
         * Report the stay time since the last flush.
         */
        long duration = System.currentTimeMillis() - startTime;
        CommonUtils.runOnWorkerThread(MainHandlerProvider3.getMainHandler(), new SidebarStayTimeTask(pageNameSnapshot, method, duration));
        // Reset only after the task is built, so the task carries the ending window's snapshot
        // values.
        startTime = System.currentTimeMillis();
        currentMethod = null;
    }
}
