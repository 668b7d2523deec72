/*
 * Continuation for the emit step of a mapped flow carrying the starred state to an action bar
 * collector; on resume it saves the result and calls emit again with itself.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineMetadata(c = "detailpage.actions.StarActionKt$updateIsStarred$1$invokeSuspend$$inlined$map$1$2", f = "StarAction.kt", l = {223}, m = "emit")
public final class StarredStateEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final ActionBarFlowCollector collector;
    public StarredStateEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit tells emit that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
