/*
 * Runnable that reports a tab change for one activity and event through TabStabilityManager inside
 * a trace section. It drops throwables that ExceptionFilter marks to swallow and rethrows the
 * rest.
 */
package app.ui;

public final class TabStabilityReportTask implements Runnable {

    public final HostActivity target;
    public final TabEvent5 event;

    @Override
    public final void run() {
        TraceLogger.begin("TabStabilityReporter@8aab.tryReportTabStabilityDiff$2$1");
        try {
            TabStabilityManager.INSTANCE.reportTabChange(target, event);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        // Reached only when reportTabChange returns or its throwable is swallowed.
        TraceLogger.end("TabStabilityReporter@8aab.tryReportTabStabilityDiff$2$1");
    }

    public TabStabilityReportTask(HostActivity hostActivity, TabEvent5 tabEvent) {
        target = hostActivity;
        event = tabEvent;
    }
}
