/*
 * Builds a StatusMessageRecord from a RefundErrorInfo, a send event and a message body, and hands
 * the insert to SaveStatusMessageResultAction on the status completeness use case's scope and
 * dispatcher. Null body and error fields become defaults: the numeric server id becomes 0L, and
 * its string form, the conversation id, message type, sub code and sub message become "". The
 * insert happens in the launched action, not in saveStatusMessage itself.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

/**
 * StatusMessageSaver: builds a status message record and saves it asynchronously.
 */
public final class StatusMessageSaver {
    public final DelegatingImContext core;

    public StatusMessageSaver(DelegatingImContext ctx) {
        this.core = ctx;
    }

    public final void saveStatusMessage(RefundErrorInfo errorInfo, MessageSendEvent event, MessageBody body) {
        StatusCompletenessUseCase useCase = core.getServices().getMessage().statusCompleteness();
        // Calling getClass on a null reference throws NullPointerException, so a missing use case
        // fails here before any record is built.
        useCase.getClass();
        long localMsgId = event.localMsgId;
        // A null server id is stored as 0 in the numeric column but as "" in serverMsgIdStr.
        long serverMsgId = body.server_message_id != null ? body.server_message_id : 0L;
        int errorType = errorInfo.errorType;
        Integer subCode = errorInfo.subCode;
        String subCodeStr = subCode != null ? subCode.toString() : null;
        if (subCodeStr == null) subCodeStr = "";
        String subMsg = errorInfo.subMessage;
        if (subMsg == null) subMsg = "";
        int pendingCount = event.pendingCount;
        long originalLocalMsgId = event.originalLocalMsgId;
        int operationType = event.operationType;
        String traceId = event.traceId;
        Long serverMessageId = body.server_message_id;
        String serverMsgIdStr = serverMessageId != null ? serverMessageId.toString() : "";
        String convCode = body.conversation_id;
        if (convCode == null) convCode = "";
        int listOrder = event.listOrder;
        int chatType = event.chatType;
        Integer msgType = body.message_type;
        String msgTypeStr = msgType != null ? msgType.toString() : "";
        // Only ErrorState20 errors get the CUSTOM code, as a decimal string; every other error
        // gets "".
        String customType = (errorInfo instanceof ErrorState20)
            ? String.valueOf(ErrorCode20.CUSTOM.getCode()) : "";

        // The clock is read twice, so createTime and updateTime may differ if it advances between
        // the calls.
        StatusMessageRecord record = StatusMessageFactory.createStatusRecord(localMsgId, serverMsgId, errorType, listOrder, chatType, subCodeStr, convCode, serverMsgIdStr, msgTypeStr, pendingCount, originalLocalMsgId, traceId, subMsg, operationType, customType, useCase.clock.now(), useCase.clock.now());

        CoroutineLauncher4.launch(useCase.core.getCoroutineScope(), useCase.dispatcher, null, new SaveStatusMessageResultAction(useCase, record, null), 2);
    }
}
