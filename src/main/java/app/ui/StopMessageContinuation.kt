/*
 * Builds a stop request for the message from the view model's conversation repository and passes
 * it to that repository's stop. When the repository is null nothing is sent, but both trace
 * markers still run.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

import java.util.LinkedHashMap

suspend fun stopMessageContinuation(model: MessageViewModel, it: Message) {
    TraceLogger.begin("MessageViewModel@9229.stopMessage$1$2")
    val conversationManager = model.conversationRepository
    if (conversationManager != null) {
        val repo = conversationManager.repository
        val message = conversationManager.buildStopRequest(
            it,
            conversationManager,
            false,
            LinkedHashMap(),
            "",
            ActionDoc(0L, "")
        )
        repo.stop(message)
    }
    TraceLogger.end("MessageViewModel@9229.stopMessage$1$2")
}
