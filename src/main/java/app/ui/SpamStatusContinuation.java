/*
 * Holds the suspended state of an emit call on a TaggedFlowCollector and re-enters that emit, with
 * itself as the continuation, when resumed.
 */
package app.ui;

import Y.TaggedFlowCollector;

@ContinuationMetadata(c = "detailpage.actions.SinglePinToTopActionKt$bindEnableFromSpamStatus$1$invokeSuspend$$inlined$map$1$2", f = "SinglePinToTopAction.kt", l = {223}, m = "emit")
public final class SpamStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TaggedFlowCollector collector;

    public SpamStatusContinuation(TaggedFlowCollector taggedFlowCollector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = taggedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is saved before the sign bit of label is set, so the resumed emit sees both.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
