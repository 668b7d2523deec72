/*
 * Finalizes a suggestion for a message action and delivers it. It decides whether the suggestion
 * has a card and copies it with that flag, the common info and the status code. It then routes the
 * copy either to the prefetch handoff or to the live conversation's event channel, and finally to
 * the action's own callback if one is set.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import unnamed.MessageActionImpl
import unnamed.UpdateCommonInfo

class SugHandleOperatorContinuation(
    private val action: MessageActionImpl,
    private val sug: TakoSug,
    private val handler: ChatMessageUpdater,
    private val commonInfo: UpdateCommonInfo,
    private val statusCode: Int,
) {
    suspend fun run() {
        TraceSection.begin("MessageOperatorHandler@b589.handleSug$2")
        
        // For action type 4 with a bot id other than 0 or 1 (say 5), the card is off and the
        // handler is never asked. With id 0 or 1, or any other type, the handler's check decides.
        val hasCard = if (action.actionType == 4 && sug.botId != 0L && sug.botId != 1L) {
            false
        } else {
            handler.checkSugEnabled(action.conversationModel)
        }
        
        val updatedSug = sug.copy(
            hasCard = hasCard,
            commonInfo = commonInfo,
            statusCode = statusCode
        )
        
        if (action.isPreFetch) {
            // A prefetch action without a process_id is delivered only through sugCallback below.
            val preLoadKey = action.preFetchParams?.get("process_id")
            if (preLoadKey != null) {
                // Hand the sug to a waiting callback, or keep it until one registers
                val callback = SugPreload.pendingCallbacks.remove(preLoadKey)
                // remove takes the callback out of the map, so each pending callback receives at
                // most one sug.
                if (callback != null) {
                    callback.invoke(updatedSug)
                } else {
                    SugPreload.cachedSugs[preLoadKey] = updatedSug
                }
            }
        } else {
            val conversation = RetryHelper.findConversation(handler.botSource, handler.chatId)
            conversation?.eventChannel?.emit(updatedSug)
        }
        
        // Runs on both paths, after the routed delivery.
        action.sugCallback?.invoke(updatedSug)
        
        TraceSection.end("MessageOperatorHandler@b589.handleSug$2")
    }
}
