/*
 * Reports a new-conversation push as delivered through the callback, inside a trace section. Three
 * messages play different roles. The image comes from the list item whose uuid matches
 * replyMessage.replyUuid. The reply index is computed from message, which is also the message
 * reported. The push tracking values are read from pushMessage.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class ShowNewConversationPushCoroutine(
    val viewModel: MessageViewModel,
    val callback: SugMessageCallback,
    val message: Message,
    val pushMessage: Message,
    val replyMessage: Message,
) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("MessageViewModel@9229.showNewConversationPushMessage\$2\$1")

        val state = this.viewModel.getState()
        val messages = state.messageList.items
        var replyItem: MessageListState? = null
        for (item in messages) {
            val itemMessage = MessageExtractor.extractMessage(item)
            val uuid = itemMessage?.uuid
            // The search keys on replyMessage rather than on message or pushMessage; the first
            // match wins, and null on both sides also matches.
            if (uuid == this.replyMessage.replyUuid) {
                replyItem = item
                break
            }
        }
        var imageUrl: String? = null
        val targetMessage = MessageExtractor.extractMessage(replyItem)
        val images = targetMessage?.feed()?.images
        if (images != null) {
            imageUrl = PicItemUtils.firstImageUrl(images)
        }
        // The index comes from message, not replyMessage, so it describes the reported message.
        val replyIndex = this.viewModel.getReplyIndex(this.message)
        if (imageUrl == null) {
            imageUrl = ""
        }
        // serverTime, pushSource, pushReceiveTime, push_id and chat_mob_params are all read from
        // pushMessage, with empty strings or a null map when they are absent.
        val serverMessage = this.pushMessage
        val serverTime = serverMessage.serverTime
        val pushSource = serverMessage.feed()?.ext?.pushSource ?: ""
        val pushReceiveTime = this.pushMessage.pushReceiveTime
        var icon = ""
        val pushId = this.pushMessage.feed()?.msgExt?.get("push_id")
        if (pushId != null) {
            icon = pushId
        }
        val jsonAsString = this.pushMessage.feed()?.msgExt?.get("chat_mob_params")
        val map = if (jsonAsString != null) TakoEmojiPattern.parseStringMap(jsonAsString) else null
        // message, not pushMessage, is reported with the fixed "personalized_in_app_push" reason;
        // the remaining optional arguments are null or zero.
        this.callback.onMessageDelivered(this.message, 0, true, "personalized_in_app_push", replyIndex, imageUrl, null, null, null, 0, null, PushMobParams(pushSource, serverTime, pushReceiveTime, icon, map), null)
        TraceLogger.endSection("MessageViewModel@9229.showNewConversationPushMessage\$2\$1")
    }
}
