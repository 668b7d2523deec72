/*
 * Runs the tab diff report inside a trace section and reports any Exception through
 * ErrorReporter13 with a fixed message. Other throwables are rethrown unless ExceptionFilter deems
 * them ignorable.
 */
package app.ui;

public final class TabDiffReportTask implements Runnable {
    public static final TabDiffReportTask instance = new TabDiffReportTask();

    @Override
    public void run() {
        TraceSection.begin("TabEnableDiffMonitor@4e18.tryToReportLog$1");
        try {
            try {
                TabDiffReporter.instance.getClass();
                TabDiffReporter.reportTabDiffs();
            } catch (Exception e) {
                ErrorReporter13.report(e, "report v3 diff error");
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("TabEnableDiffMonitor@4e18.tryToReportLog$1");
    }
}
