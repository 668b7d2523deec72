/*
 * Runs when a suggested reply text is used. It applies the text to the view on the main
 * dispatcher, marks the suggestion as shown and clears any streak reminder. Only when a current
 * conversation exists does it mark the tracking parameters as an unrevised AI suggestion, store
 * the text and launch a click event in the tracker's scope.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.IMSuggestedReplyMsgAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.service.IInboxService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend internal fun suggestedReplyTextViewJob(
    assem: IMSuggestedReplyMsgAssem,
    index: Int,
    suggestedText: String,
    view: TuxTextView
) {
    TraceLogger.begin("IMSuggestedReplyMsgAssem@4d76.generateTextView\$3\$1\$1")
    // The function continues only after applySuggestedReply finishes on the main dispatcher, so
    // the state changes below come after it.
    withContext(CoroutineDispatchers.mainDispatcher) {
        assem.applySuggestedReply(view)
    }
    assem.viewModel.aiSuggestShown = true
    InteractionTypeHelper.streakReminderListener?.clearReminder("")
    // With no conversation, the tracking parameters and click event are skipped, but
    // aiSuggestShown stays set.
    assem.viewModel.currentConversation()?.let { conversation ->
        val conversationId: Long? =
            ConversationIdUtil.getSettingLong(assem.viewModel.conversationId()).takeIf { it > 0 }
        assem.viewModel.trackingParams["is_ai_suggest_reply"] = "1"
        assem.viewModel.trackingParams.put("is_ai_suggest_revised", "0")
        assem.viewModel.suggestedText = suggestedText
        val segmentId = pluggableSpi(IInboxService::class.java)?.getInboxType()?.mobValue ?: ""
        val messageId = assem.viewModel.latestMessage?.uuid
        val scene = "$conversationId"
        // The position is sent as text; for example, index 2 becomes "2".
        val indexText = "$index"
        AutoReplyTracker.scope.launch {
            AutoReplyTracker.sendSuggestReplyClickEvent(
                type = "chat",
                segmentId = segmentId,
                messageId = messageId,
                scene = scene,
                index = indexText,
                conversation = conversation
            )
        }
    }
    TraceLogger.end("IMSuggestedReplyMsgAssem@4d76.generateTextView\$3\$1\$1")
}
