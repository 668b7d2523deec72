/*
 * Copies each value emitted by the session's sendDispatcher into the conversation state's sugList.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel

internal suspend fun MessageViewModel.observeSugList() {
    // A null session or dispatcher returns immediately.
    chatSession?.sendDispatcher?.collect {
        ConversationDispatcher.dispatch({ conversationState: ConversationState -> conversationState.copy(sugList = it) }, isNotify = false
            )
    }
}
