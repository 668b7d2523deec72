/*
 * Decides whether a message belongs to a stranger conversation, checking the cached conversation
 * first.
 */
package app.ui

object StrangerChatUtils {
    fun isStrangerConversation(curMsg: ChatMessage4?): Boolean {
        val store = ConversationStore.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        //先从IM SDK缓存判断
        val conversation = store.getConversation(curMsg?.conversationId)
        return if (conversation != null) {
            isStrangerChat(conversation)
        } else {
            // Without a cached conversation, the result is true only when the message's "stranger"
            // ext equals this id.
            val curUid = getCurrentUserId()
            //如果本地没有会话，则从本地消息判断
            curMsg?.ext?.get("stranger") == curUid
        }
    }

}
