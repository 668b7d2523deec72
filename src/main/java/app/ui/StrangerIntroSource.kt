/*
 * Builds one intro message per instance, with a uuid made from the conversation id and zero
 * createdAt and msgId, and prepends it to a fresh copy of the source list, so the source's own
 * list is never changed.
 */
package app.ui

/**
 * 用户介绍消息源
 *
 * 在已初始化且底层无消息，或远端会话为陌生人/本地会话/没有更多消息时，
 * 在消息列表最前面插入介绍消息，其它情况返回原始数据的副本
 */
class StrangerIntroSource(
    val source: BaseMessageModel
) : MessageModel by source {

    /** 介绍消息单例：#lazy 线程安全默认 SYNCHRONIZED */
    val introMessageLazy: Lazy<ChatMessage> = lazy {
        UserIntroMessage().apply {
            uuid = "model_intro_" + this@StrangerIntroSource.source.conversationId
            createdAt = 0L
            msgId = 0L
        }
    }

    override fun getMessageList(): List<ChatMessage> {
        val rawList = source.getMessageList()
        val copy: List<ChatMessage> = ArrayList(rawList)

        // 已初始化且底层无消息时直接插入，否则按会话状态判断
        if (!isInitialized || source.getMessageList().isNotEmpty()) {
            // A source that is not remote, or a conversation missing from the store, returns the
            // copy without the intro.
            if (!remoteSource) return copy

            val sameCheck = ConversationStore.store(ImBizType.TIKTOK_SOCIAL_IM)
            val conv = sameCheck.getByConversationId(source.conversationId) ?: return copy
            val isStranger = conv.isStranger
            val isLocalConv = conv.isLocal
            if (!isStranger && !isLocalConv && conv.hasMore()) return copy
        }

        val intro = introMessageLazy.value
        return listOf(intro) + copy
    }
}
