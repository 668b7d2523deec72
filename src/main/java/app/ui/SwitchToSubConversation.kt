/*
 * Suspending helper that reloads a sub-conversation's info through the view model's conversation
 * manager, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import kotlin.jvm.internal.AwS378S0200000_19

object SwitchToSubConversation {

    suspend fun switch2SubConversation(model: MessageViewModel, impl: MessageAbilityImpl, info: ConversationInfo) {
        TraceLogger.begin("MessageAbilityImpl@2b26.switch2SubConversation$4\$1")
        // Through the safe call, a null conversationManager skips the load, yet both trace markers
        // still run. The load forces an update but never creates a missing conversation.
        model.conversationManager?.loadConversationInfoWithDefaults(
            forceUpdate = true,
            createIfNotExist = false,
            listenMode = false,
            syncMode = 2,
            defaultConfig = null,
            isSubConversation = true,
            reporter = HistoryPatchCallback(
                AwS378S0200000_19(impl, info, 70),
                AwS378S0200000_19(impl, info, 71)
            )
        )
        // Reached only when the load returns normally; a thrown exception skips this end marker.
        TraceLogger.end("MessageAbilityImpl@2b26.switch2SubConversation$4\$1")
    }
}
