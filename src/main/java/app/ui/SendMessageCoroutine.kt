/*
 * Queues a banner-dismiss action for a sent message on the common view model's flow engine, with
 * trace markers around it.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

/**
 * 处理relative send message。
 */
suspend fun BaseCommonChatNoticeViewModel.SendMessageCoroutine(chatMessage: ChatMessage) {
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnSendMessage\$1")
    val para = DismissBannerOnSendAction(chatMessage, this)
    flowEngine.enqueueTask(true, "Send message", para)
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.dismissBannerOnSendMessage\$1")
}
