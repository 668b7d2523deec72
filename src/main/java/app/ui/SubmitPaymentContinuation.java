/*
 * Holds the resume state of RechargeRepository.submitPayment. When resumed, it stores the incoming
 * result, sets the top bit of label, and calls submitPayment again with null arguments and itself
 * as the continuation. That lets submitPayment pick up its work from this object.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.pipo.ttpay.recharge.network.RechargeRepository$operator$1", f = "RechargeRepository.kt", l = 104, m = "submitPayment")
public final class SubmitPaymentContinuation extends SuspendContinuationImpl {

    public final RechargeRepository repository;
    public int label;
    public Object result;

    public SubmitPaymentContinuation(RechargeRepository repository, Continuation<? super SubmitPaymentContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeRepository@af58.operator$1$submitPayment$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so submitPayment can tell it apart
        // from a fresh call and read its state from this object.
        this.label |= Integer.MIN_VALUE;
        Object submitPayment = this.repository.submitPayment(null, null, null, this);
        TraceLogger.end("RechargeRepository@af58.operator$1$submitPayment$1");
        return submitPayment;
    }
}
