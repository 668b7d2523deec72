/*
 * Suspended state for TaskApiUtilsKt.requestTaskInfoInternal; the call is static, so no owner
 * object is held. A long, four ints, state and data refs, an IncentiveApi and five object slots
 * carry values across suspensions. Resumption re-enters the method with zero, false and null for
 * its twelve other arguments and this continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.api.IncentiveApi;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt", f = "TaskApiUtils.kt", l = {183}, m = "requestTaskInfoInternal")
public final class TaskInfoRequestContinuation extends ContinuationImpl {
    public long savedLong;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public RequestStateRef stateRef;
    public RequestDataRef dataRef;
    public Object firstObject;
    public IncentiveApi incentiveApi;
    public Object secondObject;
    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public int label;
    public Object result;

    public TaskInfoRequestContinuation(Continuation<? super TaskInfoRequestContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$1");
        this.result = obj;
        // Only the sign bit is added; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objRequestTaskInfoInternal = TaskApiUtilsKt.requestTaskInfoInternal(0L, 0, 0, 0, 0L, 0, null, null, false, null, null, null, this);
        TraceLogger.end("TaskApiUtilsKt@ac6a.requestTaskInfoInternal$1");
        return objRequestTaskInfoInternal;
    }
}
