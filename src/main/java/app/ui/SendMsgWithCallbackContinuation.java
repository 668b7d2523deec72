/*
 * Continuation object for MessageSender4.sendWithCallback. On resume it stores the incoming value
 * in data, flags the label and calls sendWithCallback with five null arguments, false and itself,
 * returning that outcome unboxed.
 */
package app.ui;

public final class SendMsgWithCallbackContinuation extends SuspendContinuationImpl {
    public Object data;
    public DelegatingImContext center;
    public final MessageSender4 sender;
    public int label;
    /**
     * state and center are not set in this class; data and label are the only fields a resume
     * writes.
     */
    public Object state;

    public SendMsgWithCallbackContinuation(MessageSender4 messageSender, CoroutineContinuation<? super SendMsgWithCallbackContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.sender = messageSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendMsgUseCase$Companion@d6fc.sendWithCallback$1");
        this.data = obj;
        // Sign bit marks this call as a resumption of the continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.sender.sendWithCallback(null, null, null, null, null, false, this);
        TraceLogger.end("SendMsgUseCase$Companion@d6fc.sendWithCallback$1");
        return outcome;
    }
}
