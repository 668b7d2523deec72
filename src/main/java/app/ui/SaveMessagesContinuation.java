/*
 * Keeps the state of a suspended saveMessages call on the range-message use case and re-enters it
 * on resume, between trace markers. Its fields hold the conversation, messages, sync state,
 * timestamp and range data across the suspension.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

@SuspendMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyconvrange.GetMsgByConvWithRangeUseCase", f = "GetMsgByConvWithRangeUseCase.kt", m = "saveMessages", l = {236})
public final class SaveMessagesContinuation extends SuspendContinuationImpl {
    public Object conversationId;
    public Object input;
    public Object messages;
    public Object result;
    public MessageBody messageBody;
    public MessageSyncState syncState;
    public long timestamp;
    public int stateFlags;
    public Object rangeInfo;
    public int label;
    public final ConversationRangeMessageUseCase useCase;

    public SaveMessagesContinuation(ConversationRangeMessageUseCase conversationRangeMessageUseCase, SuspendCallback<? super SaveMessagesContinuation> continuation) {
        super(continuation);
        this.useCase = conversationRangeMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger_2.begin("GetMsgByConvWithRangeUseCase@9cf0.saveMessages$1");
        // The value handed in on resume is stored in input, not in the separate result field.
        this.input = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // All value arguments are zero or null placeholders, so saveMessages takes its data from
        // this object; its return value goes back as is.
        Object savedMessages = this.useCase.saveMessages(0, null, 0L, null, null, this);
        TraceLogger_2.end("GetMsgByConvWithRangeUseCase@9cf0.saveMessages$1");
        return savedMessages;
    }
}
