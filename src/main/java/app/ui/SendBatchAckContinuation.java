/*
 * Resume point for the use case's sendBatchAck suspend call. On each resume it stores the incoming
 * value in result, sets the sign bit of label, and re-enters sendBatchAck with this object as its
 * continuation. The request and ackId fields are public and are not set here.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchAckMessageRequestBody;

@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.ackmessage.MessageBatchAckUseCase", f = "MessageBatchAckUseCase.kt", l = {144}, m = "sendBatchAck")
public final class SendBatchAckContinuation extends SuspendContinuationImpl {

    public BatchAckMessageRequestBody request;
    public long ackId;
    public Object result;
    public int label;
    public final BatchAckUseCase useCase;

    public SendBatchAckContinuation(
            final BatchAckUseCase useCase,
            Continuation<? super SendBatchAckContinuation> continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageBatchAckUseCase@4aa.sendBatchAck$1");
        this.result = obj;
        // The sign bit makes label negative; for example, 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The fixed arguments 0 and null are passed each time, so only this object changes between
        // resumes.
        Object objSendBatchAck = this.useCase.sendBatchAck(0, null, this);
        TraceLogger.end("MessageBatchAckUseCase@4aa.sendBatchAck$1");
        return objSendBatchAck;
    }
}
