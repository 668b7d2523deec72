/*
 * Holds the suspended state of pollingCheckOrder on a SubscribeOrderManager. The public fields
 * keep the PlanChangeResponse request, error callback, shared status-code and retry-count holders,
 * and start time across suspension. invokeSuspend re-enters pollingCheckOrder with this object
 * when the coroutine resumes.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/* compiled from: QueryOrderRepo.kt */
@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.subscription.payment.v2.implement.pay.QueryOrderRepo", f = "QueryOrderRepo.kt", l = {122,
        177}, m = "pollingCheckOrder")
public final class SubscriptionPollingCheckOrderContinuation extends SuspendContinuationImpl {
    public Object savedReceiver;
    public PlanChangeResponse request;
    public Object savedOrderId;
    public Function2 onError;
    public IntHolder statusCodeRef;
    public Object savedParams;
    public IntHolder retryCountRef;
    public long startTime;
    public Object result;
    public int label;
    public final SubscribeOrderManager orderManager;

    public SubscriptionPollingCheckOrderContinuation(SubscribeOrderManager orderManager, Continuation<? super SubscriptionPollingCheckOrderContinuation> continuation) {
        super((Continuation) continuation);
        this.orderManager = orderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QueryOrderRepo@6ab2.pollingCheckOrder$1");
        this.result = obj;
        // Stores the resume value in result and sets the sign bit of label before re-entry.
        // pollingCheckOrder gets this object as its last argument, so state travels through these
        // fields and not through the null and false arguments.
        this.label |= Integer.MIN_VALUE;
        Object pollResult = this.orderManager.pollingCheckOrder(null, null, false, null, null, this);
        TraceLogger.end("QueryOrderRepo@6ab2.pollingCheckOrder$1");
        return pollResult;
    }
}
