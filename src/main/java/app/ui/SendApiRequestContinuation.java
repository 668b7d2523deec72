/*
 * Resumption state for SendFeedbackHelper.sendApiRequest, holding a message, a Function2, the step
 * label and the last result. invokeSuspend re-enters sendApiRequest with this object as the
 * continuation.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.SendFeedbackHelper",
        f = "SendFeedbackHelper.kt",
        l = {70, 89},
        m = "sendApiRequest"
)
public final class SendApiRequestContinuation extends ContinuationImpl {
    public ImMessage L$0;
    public Function2 L$1;
    public int label;
    public Object result;
    public final SendFeedbackHelper this$0;

    public SendApiRequestContinuation(SendFeedbackHelper sendFeedbackHelper, Continuation<? super SendApiRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = sendFeedbackHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendFeedbackHelper@4377.sendApiRequest$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit while the low bits keep the step; for
        // example, 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // All five arguments are null; the call receives this object after result is stored.
        Object sendApiRequest = this.this$0.sendApiRequest(null, null, null, null, null, this);
        TraceLogger.end("SendFeedbackHelper@4377.sendApiRequest$1");
        return sendApiRequest;
    }
}
