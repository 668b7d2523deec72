/*
 * Submits a TaskEndTagReporter for its task to the shared reporter inside a trace section.
 * Ignorable failures are swallowed; any other failure propagates and skips the trace end.
 */
package app.ui;

public final class TaskExecuteReporter implements Runnable {
    public final PriorityTask task;

    public TaskExecuteReporter(PriorityTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeAbility@31d1.onTaskExecute$1");
        try {
            EventReporter6 reporter = CommonLogicHelper.reporter;
            PriorityTask currentTask = this.task;
            reporter.report(new TaskEndTagReporter(currentTask));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeAbility@31d1.onTaskExecute$1");
    }
}
