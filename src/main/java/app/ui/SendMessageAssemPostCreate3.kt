package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem

/**
 * Collects risk events and shows the risk conversation pop-up on SendRiskConversation; others are
 * ignored.
 */
suspend fun SendMessageAssemPostCreate3(sendMessageAssem: SendMessageAssem) {
    sendMessageAssem.sendMessageVM2.riskEventFlow.collect {
        when (it) {
            is SendEvent1.SendRiskConversation -> sendMessageAssem.showRiskConversationPop()
            else -> {}
        }
    }
}
