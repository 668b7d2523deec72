/*
 * Holds the suspended state of MutableState's collect. Its fields keep the collector, its
 * StateFlowSlot, the last value and the Job across suspensions. When resumed, it stores the value
 * in result, sets label's sign bit and calls collect again with a null collector and this object.
 */
package app.ui;

@CoroutineTrace(c = "kotlinx.coroutines.flow.StateFlowImpl", f = "StateFlow.kt", l = {384, 396, 401}, m = "collect")
public final class StateFlowCollectContinuation extends SuspendContinuationImpl {
    public MutableState MaskCallbacks;
    public FlowCollector collector;
    public StateFlowSlot slot;
    public Object value;
    public Object result;
    public int label;
    public final MutableState stateFlow;
    public Job2 job;

    public StateFlowCollectContinuation(MutableState stateFlowImpl, Continuation continuation) {
        super(continuation);
        stateFlow = stateFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return stateFlow.collect(null, this);
    }
}
