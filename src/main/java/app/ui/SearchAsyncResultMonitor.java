/*
 * Turns each async search prefetch outcome into a report task queued on TaskExecutor9: onError,
 * onSuccess and onMiss build ErrorReportTask2, SuccessReportTask2 and MissReportTask. The extra
 * string becomes card_type and the callback id becomes position.
 */
package app.ui;

public final class SearchAsyncResultMonitor extends MonitorBase2 {
    public SearchAsyncResultMonitor(String mode) {
        super(mode);
    }

    @Override
    public void onError(int callbackId, long issueTimestamp, Exception e, String extra) {
        TaskExecutor9.submit(new ErrorReportTask2(this, extra, callbackId, e, issueTimestamp));
    }

    @Override
    public void onSuccess(int callbackId, long waitCost, long dataSize, String extra) {
        // Base handling runs first, on the calling thread, before the report is queued.
        super.onSuccess(callbackId, waitCost, dataSize, extra);
        TaskExecutor9.submit(new SuccessReportTask2(this, extra, callbackId, dataSize, waitCost));
    }

    @Override
    public void onMiss(int callbackId, String extra) {
        TaskExecutor9.submit(new MissReportTask(this, extra, callbackId));
    }
}
