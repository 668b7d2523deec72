package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem

/**
 * Collects the view model's event flow while the calling coroutine lives. It refreshes server
 * event messages and ignores other events.
 */
suspend fun SendMessageAssemPostCreate1(sendMessageAssem: SendMessageAssem) {
    sendMessageAssem.sendMessageVM2.eventFlow.collect {
        when (it) {
            is SendEvent2.RefreshServerEventMessageList -> sendMessageAssem.refreshServerEventMessage()
            else -> {}
        }
    }
}
