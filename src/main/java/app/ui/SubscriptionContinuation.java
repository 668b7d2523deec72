/*
 * Continuation for a suspended onSubscription call on the owning SubscriptionFlow. Resuming stores
 * the result, sets the sign bit of label, and calls onSubscription again with this object.
 */
package app.ui;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class SubscriptionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public SubscriptionFlow collector;
    public SharedFlowState state;
    public final SubscriptionFlow<Object> owner;

    public SubscriptionContinuation(SubscriptionFlow<Object> subscriptionFlow, Continuation<? super SubscriptionContinuation> continuation) {
        // The typed continuation is cast to the raw type the superclass constructor takes.
        super((Continuation) continuation);
        this.owner = subscriptionFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSubscription(this);
    }
}
