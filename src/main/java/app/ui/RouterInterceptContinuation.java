/*
 * Suspend-state holder for a processor's intercept. It keeps the processor, the chain, the last
 * resumed value and a label, and on resumption it re-enters processor.process with itself as the
 * continuation, between begin and end trace calls.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.router.api.commonapi.CRouterBaseProcessor", f = "CRouterBaseProcessor.kt", l = {69, 90}, m = "intercept")
public final class RouterInterceptContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;

    public final RouterPayloadBase<ResultPayloadType> processor;
    public RouterChain chain;

    public RouterInterceptContinuation(RouterPayloadBase<ResultPayloadType> processor,
                                       Continuation<? super RouterInterceptContinuation> completion) {
        super((Continuation) completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CRouterBaseProcessor@f4e5.intercept$1");
        this.result = result;
        // Sets the top bit of label before re-entering process and leaves the lower bits
        // unchanged.
        this.label |= 0x80000000;
        Object outcome = processor.process(null, this);
        TraceLogger.end("CRouterBaseProcessor@f4e5.intercept$1");
        return outcome;
    }

}
