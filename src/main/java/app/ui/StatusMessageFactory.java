/*
 * One static method that reorders its arguments for the StatusMessageRecord constructor.
 */
package app.ui;

public final class StatusMessageFactory {
    /**
     * Callers pass createTime and updateTime last, but the constructor takes them right after
     * serverMsgId; -1 fills the first slot.
     */
    public static StatusMessageRecord createStatusRecord(long localMsgId, long serverMsgId, int errorType, int listOrder, int chatType, String subCode, String conversationId, String serverMsgIdStr, String messageType, int pendingCount, long originalLocalMsgId, String traceId, String subMessage, int operationType, String customType, long createTime, long updateTime) {
        return new StatusMessageRecord(-1, localMsgId, serverMsgId, createTime, updateTime, errorType, listOrder, chatType, subCode, conversationId, serverMsgIdStr, messageType, pendingCount, originalLocalMsgId, traceId, subMessage, operationType, customType);
    }
}
