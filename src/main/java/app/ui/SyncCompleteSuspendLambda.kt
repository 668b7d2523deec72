/*
 * Signals completed message sync by emitting a SYNC_COMPLETE record with no messages to the
 * conversation's feed flow.
 */
package app.ui

import unnamed.BotSessionRecord
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

suspend fun SyncCompleteSuspendLambda(action: MessageActionImpl, info: UpdateCommonInfo) {
    TraceLogger.begin("MessageOperatorHandler@b589.handleMessageSyncComplete$1")
    // Unlike pull-new completion, no conversation sync runs first. A null flow skips the emit.
    TakoConversationManager.getFeedFlow(action.conversationModel.entityType, action.conversationModel.entityId, action.conversationModel.entryPoint)?.emit(
        BotSessionRecord(
        eventType = BotSessionRecord.EventType.SYNC_COMPLETE,
        messages = emptyList(),
        commonInfo = info,
    )
    )
    TraceLogger.end("MessageOperatorHandler@b589.handleMessageSyncComplete$1")
}
