/*
 * Records a suggested-reply show event once per latest message of the model, launching the event
 * in the tracker's own coroutine scope without waiting for it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel
import com.ss.android.ugc.aweme.inbox.service.IInboxService
import kotlinx.coroutines.launch

internal fun onSuggestReplyContentShow(model: SmartReplySuggestedReplyViewModel, conversation: Conversation3) {
    TraceLogger.begin("SmartReplySuggestedReplyViewModel@aef2.onSuggestReplyContentShow\$1")

    // A null latest message or id gives the text "null", so repeated calls with no message are
    // also deduplicated after the first.
    val contentKey = "${model.latestMessage?.msgId}"
    // The trace section is closed on this early return too, keeping begin and end paired.
    if (model.lastContentKey == contentKey) {
        TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.onSuggestReplyContentShow\$1")
        return
    }
    model.lastContentKey = "${model.latestMessage?.msgId}"
    // Zero or negative ids become null, and scene is then the text "null".
    val conversationId: Long? =
        ConversationIdUtil.getSettingLong(model.conversationId()).takeIf { it > 0 }
    val segmentId = pluggableSpi(IInboxService::class.java)?.getInboxType()?.mobValue ?: ""
    val messageId = model.latestMessage?.uuid
    val scene = "$conversationId"
    AutoReplyTracker.scope.launch {
        AutoReplyTracker.sendSuggestReplyShowEvent(
            type = "chat",
            segmentId = segmentId,
            messageId = messageId,
            scene = scene,
            conversation = conversation
        )
    }


    TraceLogger.end("SmartReplySuggestedReplyViewModel@aef2.onSuggestReplyContentShow\$1")
}
