/*
 * Continuation object for MessageSender4.send. It re-enters send with null arguments, false and
 * itself, then adapts the outcome for its caller.
 */
package app.ui;

public final class SendMsgResultWrapper extends SuspendContinuationImpl {
    public Object result;
    public final MessageSender4 sender;
    public int label;

    public SendMsgResultWrapper(MessageSender4 messageSender, CoroutineContinuation<? super SendMsgResultWrapper> continuation) {
        super((CoroutineContinuation) continuation);
        this.sender = messageSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendMsgUseCase$Companion@d6fc.send$1");
        this.result = obj;
        // Sign bit marks this call as a resumption of the continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.sender.send(null, null, null, null, false, this);
        // A suspended marker passes through untouched; any other outcome is boxed into Result2, so
        // a returned value X comes back as a Result2 wrapping X.
        if (outcome == SuspendIntrinsics.getSuspendedMarker()) {
            TraceLogger.end("SendMsgUseCase$Companion@d6fc.send$1");
            return outcome;
        }
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.end("SendMsgUseCase$Companion@d6fc.send$1");
        return boxed;
    }
}
