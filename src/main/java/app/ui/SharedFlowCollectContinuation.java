/*
 * Holds the suspended state of EventFlow2's collect. Its fields keep the collector, its
 * SharedFlowSlot and the Job across suspensions. When resumed, it stores the value in result, sets
 * label's sign bit and calls the static collectSuspendImpl with the stored flow, a null collector
 * and this object.
 */
package app.ui;

@CoroutineTrace(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {372, 379, 382}, m = "collect$suspendImpl")
public final class SharedFlowCollectContinuation<T> extends SuspendContinuationImpl {
    public EventFlow2 MaskCallbacks;
    public FlowCollector collector;
    public SharedFlowSlot slot;
    public Object result;
    public int label;
    public final EventFlow2<T> flow;
    public Job2 job;

    public SharedFlowCollectContinuation(EventFlow2<T> sharedFlow, Continuation<? super SharedFlowCollectContinuation> continuation) {
        super((Continuation) continuation);
        flow = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return EventFlow2.collectSuspendImpl(flow, null, this);
    }
}
