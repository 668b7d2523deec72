/*
 * Holds the suspended state of the operator's fetch coroutine between its steps: the event, the
 * load parameters, the load type, the load request, the value to resume with, and the label of the
 * current step. Resuming stores the value and calls fetchPage again with this object.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKDataRequestOperator", f = "ECMMKDataOperator.kt", l = {183, 224}, m = "start")
public final class StartContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public Object event;
    public MixMallRequest loadParams;
    public LoadType7 loadType;
    public LoadRequest2 loadRequest;
    public final MixMallDataOperator operator;

    public StartContinuation2(MixMallDataOperator operator, CoroutineContinuation<? super StartContinuation2> continuation) {
        super((CoroutineContinuation) continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKDataRequestOperator@ed96.start$1");
        this.result = obj;
        // Setting the sign bit of label is the usual Kotlin coroutine flag that marks the call as
        // a resumption.
        this.label |= Integer.MIN_VALUE;
        // All four arguments are null because their values are saved in this object's fields.
        Object outcome = this.operator.fetchPage(null, null, null, null, this);
        TraceLogger.end("ECMMKDataRequestOperator@ed96.start$1");
        return outcome;
    }
}
