/*
 * A continuation for CheckOrderTask.startPolling that stores the resumed result and re-enters
 * startPolling with itself, keeping the poll index, times and counters across suspensions.
 */
package app.ui;

public final class StartPollingContinuation2 extends SuspendContinuationImpl {
    public int index;
    public long[] pollTimes;
    public Object result;
    public final CheckOrderTask owner;
    public int label;
    public int count;
    public int tempIndex;

    public StartPollingContinuation2(CheckOrderTask checkOrderTask, Continuation continuation) {
        super(continuation);
        this.owner = checkOrderTask;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // The trace begin and end wrap the re-entry so it is measured as one section.
        TraceLogger.begin("AbsCheckOrderTask@217b.startPolling$1");
        this.result = obj;
        // Setting the sign bit of label tells startPolling that it is resuming this continuation
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object startPolling = this.owner.startPolling(this);
        TraceLogger.end("AbsCheckOrderTask@217b.startPolling$1");
        return startPolling;
    }
}
