/*
 * Suspension state for SingleInboxMessageReceiveBuffer's cursor setting and pending-retry cleanup,
 * bound to one buffer through this$0. Two longs, a boolean and typed slots for cursor state, the
 * retry store, a cleanup reference, a retry entry and a BufferMutex hold its locals while it is
 * suspended. invokeSuspend stores the resumed value and re-enters drainOutOfOrderItems.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer",
        f = "SingleInboxMessageReceiveBuffer.kt",
        l = {
                1645, 1653
        },
        m = "setUserCursorAndCleanupPendingRetries"
)
public final class SetUserCursorContinuation extends SuspendContinuationImpl {

    public long J$0;

    public long J$1;

    public InboxCursorState L$0;

    public PendingRetryStore L$1;

    public RetryCleanupRef L$2;

    public PendingRetryEntry L$3;

    public BufferMutex L$4;

    public boolean Z$0;

    public Object result;

    public int label;

    public final SingleInboxMessageReceiveBuffer this$0;

    public SetUserCursorContinuation(SingleInboxMessageReceiveBuffer buffer, CoroutineContinuation<? super SetUserCursorContinuation> completion) {
        super(completion);
        this.this$0 = buffer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SingleInboxMessageReceiveBuffer@ad98.setUserCursorAndCleanupPendingRetries$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Under the sign bit the call is a resume, so the method takes its state from these fields
        // rather than from 0L, null and false.
        value = this.this$0.drainOutOfOrderItems(0L, null, false, this);
        TraceLogger.end("SingleInboxMessageReceiveBuffer@ad98.setUserCursorAndCleanupPendingRetries$1");
        return value;
    }
}
