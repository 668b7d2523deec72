/*
 * Continuation for the network step of MarkConversationReadUseCase. Resumption saves the value in
 * result, marks label and calls sendMarkReadRequest(null, this), returning what it returns without
 * boxing, so a suspended marker or a final value passes straight through.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.core.internal.link.usecase.markconversationread.MarkConversationReadUseCase", f = "MarkConversationReadUseCase.kt", l = {306}, m = "sendNetworkRequest")
public final class SendNetworkRequestContinuation extends SuspendContinuationImpl {
    public final MarkConversationReadUseCase useCase;
    public Object result;
    public int label;

    public SendNetworkRequestContinuation(MarkConversationReadUseCase useCase, CoroutineContinuation<? super SendNetworkRequestContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MarkConversationReadUseCase@1841.sendNetworkRequest$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object sendMarkReadRequest = useCase.sendMarkReadRequest(null, this);
        TraceLogger.end("MarkConversationReadUseCase@1841.sendNetworkRequest$1");
        return sendMarkReadRequest;
    }
}
