/*
 * Holds the resume state for the manager's runStrategyInternal call. Its fields keep that call's
 * working values across suspension points. invokeSuspend records the resume value, sets the resume
 * flag and calls runStrategyInternal again with this object, so the call continues from label. The
 * result, which may be a suspension marker, goes straight back to the caller.
 */
package app.ui;

@DebugMetadata(
        c = "com.bytedance.android.starship.strategy.graph.StrategyGraphContainer",
        f = "StrategyGraphContainer.kt",
        l = {225, 232},
        m = "runStrategyInternal"
)
public final class RunStrategyInternalContinuation extends SuspendContinuationImpl {
    public java.lang.Object resultHolder;
    public java.lang.Object rawResult;
    public Tracer2 tracer;
    public ValueBox valueBox;
    public final StrategyManager2 manager;
    public int label;

    public RunStrategyInternalContinuation(StrategyManager2 $receiver, Continuation<? super RunStrategyInternalContinuation> $completion) {
        super((Continuation) $completion);
        this.manager = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object $result) {
        TraceLogger.begin("StrategyGraphContainer@a2bb.runStrategyInternal$1");
        this.rawResult = $result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        java.lang.Object result = this.manager.runStrategyInternal(null, this);
        TraceLogger.end("StrategyGraphContainer@a2bb.runStrategyInternal$1");
        return result;
    }
}
