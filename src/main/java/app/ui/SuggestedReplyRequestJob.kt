/*
 * Runs the two-stage suggested-reply fetch for one message and records its timing on the view
 * model. The intent request runs first, and only a matched intent leads to a placeholder message,
 * the reply request and the building of the final interaction message. The first value of the
 * returned pair is true only when a reply message was built, and the second is true only when the
 * reply stage failed after the intent matched.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.api.IMSuggestedReplyApi
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.api.SuggestReplyResponse
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Suggested reply unified pull: an intent request followed by a reply request.
 * Returns whether the suggested reply was inserted and whether the reply stage failed after the intent matched.
 */
internal class SuggestedReplyJob(
    private val model: SmartReplySuggestedReplyViewModel,
    private val conversation: Conversation,
    private val message: ChatMessage?,
    private val botInfo: IMAIBotInfo
) {
    suspend fun run(scope: CoroutineScope): Pair<Boolean, Boolean> {
        TraceLogger.collapseTraceToDuration("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$3")
        // A fresh record is made on each run, and stages not yet reached keep -1.
        model.performanceData = SuggestReplyPerformanceData(System.currentTimeMillis())
        scope.ensureActive()
        // Any exception inside, including the CancellationException thrown by ensureActive, is
        // caught and becomes false to false, so cancellation ends this method normally.
        val reportData: Pair<Boolean, Boolean> = runCatching {
            // Early exits before the intent request return false to false and leave
            // performanceData set without reporting it.
            val currentUserId = model.getCurrentUserId() ?: return@runCatching false to false
            val sessionUuid = model.chatState.value?.sessionInfo?.uuid ?: return@runCatching false to false
            val preloadApi = (ImNetworkProvider.getRetrofit() as ImRetrofit).create(IMSuggestedReplyApi::class.java)
            val conversationShortId = conversation.conversationShortId
            if (message == null) {
                return@runCatching false to false
            }
            // First stage: intent identification
            val response: SuggestReplyResponse = preloadApi.getSuggestedReply(
                conversationShortId,
                message.msgId,
                botInfo.id,
                SuggestedReplyScene.SUGGESTED_REPLY_SCENE_INTENT.value,
                "",
                ""
            ).get()
            model.performanceData?.receiveIntentTime = System.currentTimeMillis()
            scope.coroutineContext.ensureActive()
            // A null intentMatched fails too; this path reports the timing with intent_error, then
            // clears it.
            if (response.intentMatched != true) {
                // Message is built but not emitted.
                "request failure due to intentMatched = ${response.intentMatched}"
                model.performanceData?.let {
                    it.endTime = System.currentTimeMillis()
                    it.errorMsg = "intent_error"
                    SuggestedReplyMonitor.reportPerformance(it)
                }
                model.performanceData = null
                return@runCatching false to false
            }

            // One requestId goes to both the placeholder and the interaction message builder.
            val requestId = UUID.randomUUID().toString()
            val placeholder = SmartReplySuggestedReplyViewModel.buildPlaceholderMessage(
                requestId, currentUserId, sessionUuid, conversation
            ) ?: return@runCatching false to false
            // From here replyMessage holds the placeholder, which is replaced only on success, so
            // reply-stage failures leave the placeholder in place.
            model.replyMessage = placeholder.message
            scope.coroutineContext.ensureActive()

            // Second stage: reply options
            val replyApi = (ImNetworkProvider.getRetrofit() as ImRetrofit).create(IMSuggestedReplyApi::class.java)
            // The reply request carries the intent stage's topicInfo and rewrittenQuery, sent as
            // empty strings when absent.
            val response2: SuggestReplyResponse = replyApi.getSuggestedReply(
                conversation.conversationShortId,
                message.msgId,
                botInfo.id,
                SuggestedReplyScene.SUGGESTED_REPLY_SCENE_REPLY.value,
                response.topicInfo ?: "",
                response.rewrittenQuery ?: ""
            ).get()
            // Null interactions or an empty options list gives false to true; like the
            // null-builder exit below, it neither reports nor clears performanceData.
            if (response2.interactions?.options.isNullOrEmpty()) {
                // Message is built but not emitted.
                "Api interactions invalid = ${response2.interactions}"
                return@runCatching false to true
            }
            scope.coroutineContext.ensureActive()
            val suggestedReply = SmartReplySuggestedReplyViewModel.buildInteractionMessage(
                requestId, response2.interactions, currentUserId, sessionUuid, conversation
            )
            scope.coroutineContext.ensureActive()
            if (suggestedReply == null) {
                return@runCatching false to true
            }
            model.performanceData?.let {
                it.insertSuccessTime = System.currentTimeMillis()
                // On success endTime equals insertSuccessTime.
                it.endTime = it.insertSuccessTime
                SuggestedReplyMonitor.reportPerformance(it)
            }
            model.performanceData = null
            model.isSuggestedReplyInserted = true
            model.replyMessage = suggestedReply.message
            // Message is built but not emitted.
            "Suggested Reply Successful ${model.replyMessage?.uuid}"
            true to false
        }.getOrDefault(false to false)
        TraceLogger.endTraceToDuration("SmartReplySuggestedReplyViewModel@aef2.requestSuggestedReply\$3")
        return reportData
    }
}
