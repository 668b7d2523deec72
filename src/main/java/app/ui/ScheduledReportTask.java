/*
 * Runs one scheduled memory report and rearms the timer, wrapped in a trace section.
 */
package app.ui;

public final class ScheduledReportTask implements Runnable {
    public final MemoryReportTimer timer;
    public final LongRef elapsedRef;

    public ScheduledReportTask(MemoryReportTimer timer, LongRef elapsedRef) {
        this.timer = timer;
        this.elapsedRef = elapsedRef;
    }

    @Override
    public final void run() {
        TraceSection.begin("LynxMemoryReportTimer@8824.scheduleNextReport$1L");
        // If the timer was disabled while the task waited, the report is skipped and the chain of
        // reports ends.
        if (timer.enabled) {
            // elapsedRef holds the delay this task was posted with, so totalElapsed sums the
            // delays actually used.
            timer.totalElapsed += elapsedRef.element;
            timer.reportCount++;
            timer.onReport.invoke(MemoryReportTimer.reportIntervalSec.getValue().longValue(),
                    timer.reportCount, timer.totalElapsed);
            timer.scheduleNextReport();
        }
        TraceSection.end("LynxMemoryReportTimer@8824.scheduleNextReport$1L");
    }
}
