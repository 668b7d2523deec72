/*
 * Storage contract for conversations and search history. Deletes and saves take a continuation and
 * complete asynchronously, while getConversation returns its result directly.
 */
package app.ui;

import kotlin.Unit;

public interface SearchDataSource2 {
    Object deleteConversation(long conversationId, Continuation<? super Unit> continuation);

    Object deleteExpiredHistory(long totalTimeLimit, DeleteExpiredHistoryContinuation continuation);

    ConversationData getConversation(long conversationId);

    Object saveSearchRecord(HistoryItemEntity historyItem, Continuation<? super Unit> continuation);
}
