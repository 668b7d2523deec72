/*
 * Decorates a MessageModel so that its list may carry a social avatar intro message placed at an
 * anchor message, and separately flags one sticker message as the avatar. The avatar uuid, the
 * anchor id and whether the feature is on are read from imSocialAvatarService at construction.
 * Under frequency control, a persisted flag or introStatus must allow the intro, otherwise one
 * background fetch is launched; clearListeners cancels it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.socialavatar.SocialAvatarFeature
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SocialAvatarMessageSource(
    val params: SessionParams,
    val delegate: MessageModel
) : MessageModel by delegate {
    /**
     * Kept so markAvatarMessage can find the same message again; it is set and saved once a
     * sticker is chosen.
     */
    var avatarUuid: String? = IMStickerApi.instance.api.imSocialAvatarService.getAvatarMessageUuid() // 头像消息uuid
    var socialAvatarEnabled =
        !params.socialAvatarDisabled && IMStickerApi.instance.api.imSocialAvatarService.isEnabledForConversation(delegate.conversationId)
    /**
     * An empty id means no anchor is known yet, which puts the intro at position 0.
     */
    var anchorMessageId = IMStickerApi.instance.api.imSocialAvatarService.getIntroAnchorMessageId() // anchor消息Id

    val pendingUuids = hashSetOf<String>()

    val socialAvatarService by lazy {
        IMStickerApi.instance.api.imSocialAvatarService
    }

    val introCardStore by lazy {
        IntroCardStore()
    }

    val introMessage: ChatMessage by lazy {
        IMStickerApi.instance.api.imSocialAvatarService.createIntroMessage()
    }

    init {
        val observer = ListenerRegistry(SocialAvatarListCallback(this))
        delegate.addListener(observer)
    }

    var introRequested = false
    var introStatus: Boolean? = null
    var introJob: Job? = null

    override fun getMessageList(): List<ChatMessage> {
        val sa = IMStickerApi.instance.api.imSocialAvatarService.getAvatarStateFlow(
            delegate.conversationId,
            false
        )
        // Any avatar state other than IMSocialAvatarNone turns the intro off for this instance.
        if (sa.value != IMSocialAvatarNone) {
            socialAvatarEnabled = false
            return delegate.getMessageList()
        }

        // 前置条件检查：数据源状态
        val originList = delegate.getMessageList()
        if (!delegate.isInitialized) return originList

        // 安全短路：已处理过
        if (anchorHandled) return originList

        // 安全短路：列表空或无业务消息
        if (originList.isEmpty() || originList.all { it is FakeMessage }) {
            // A list holding nothing but FakeMessage items has no real message to anchor to.
            return originList
        }

        if (!socialAvatarEnabled) {
            return originList // 原始列表
        }

        // 设置介绍消息的会话Id
        introMessage.conversationId = delegate.conversationId

        // 有锚点时插在锚点消息处，否则插在首位
        var findIndex = -1
        // When the stored anchor has left the list, nothing is inserted rather than falling back
        // to the head.
        if (anchorMessageId.isNotEmpty()) {
            findIndex = originList.indexOfFirst { it.uuid == anchorMessageId }
            if (findIndex < 0) {
                // 找不到锚点消息则不插入直接退出
                return originList
            }
        } else {
            // Without an anchor the persisted flag is reset, so the gate below must allow display
            // again.
            if (UnifiedFrequencyConfigHolder.shouldAllow) {
                introCardStore.keva.storeBoolean("sa_intro_card_shown", false)
            }
            findIndex = 0
        }

        // 频控决策
        if (UnifiedFrequencyConfigHolder.shouldAllow) {
            // 偏好判定：历史标记 / 之前已渲染 / 尚未请求则发起
            val shouldShow = introCardStore.keva.getBoolean("sa_intro_card_shown", false) || introStatus == true
            // Display is allowed by the persisted flag or a fetched true; otherwise one fetch is
            // started, and false or a request already sent keeps the list unchanged.
            if (!shouldShow) {
                if (introStatus == false || introRequested) return originList
                // 发起主动询问
                introRequested = true
                introJob?.cancel()
                introJob = AppScopes.global.launch(AppDispatchers.dispatcher) {
                    fetchIntroCardStatus(this@SocialAvatarMessageSource)
                }
                return originList
            } else if (!introCardStore.keva.getBoolean("sa_intro_card_shown", false)) {
                introCardStore.keva.storeBoolean("sa_intro_card_shown", true)
            }
        }

        return insertIntro(originList, findIndex)
    }

    /**
     * 以 findIndex 处的消息为锚点，返回插入了介绍消息的新列表
     */
    private fun insertIntro(originList: List<ChatMessage>, findIndex: Int): List<ChatMessage> {
        // Copying createdAt, orderIndex and index makes the intro sort with its anchor, and saving
        // anchorMessageId pins later calls to it; e.g. anchor at index 3 puts the intro at 3 and
        // the anchor at 4.
        val anchorMsg = originList[findIndex]
        anchorMessageId = anchorMsg.uuid
        introMessage.localExt["anchor_msg_id"] = anchorMessageId
        introMessage.createdAt = anchorMsg.createdAt
        introMessage.orderIndex = anchorMsg.orderIndex
        introMessage.index = anchorMsg.index
        val result = ArrayList(originList)
        result.add(findIndex, introMessage)
        return result
    }

    // 为true时不再插入介绍消息
    var anchorHandled = false
    /**
     * With the duo service off, the social avatar service on, the feature supported or absent and
     * the state IMSocialAvatarNone, it marks the avatar message true via putLocalCache unless the
     * intro is enabled; when those conditions fail, a remembered avatar message is marked false.
     */
    fun markAvatarMessage(messages: List<ChatMessage>) {
        if (!IMStickerApi.instance.api.imAvatarDuoService.isEnabled() && IMStickerApi.instance.api.imSocialAvatarService.isEnabled()) {
            val feature = SocialAvatarFeature.getDefaultSocialAvatarFeature()
            val social_avatar_when_is_android =
                (feature?.isSupported() ?: true) && run {
                    val sa = IMStickerApi.instance.api.imSocialAvatarService.getAvatarStateFlow(
                        delegate.conversationId,
                        false
                    ).value
                    sa !is IMSocialAvatarVisible && sa !is IMAvatarGeneratingRemote && sa is IMSocialAvatarNone
                }
            if (social_avatar_when_is_android) {
                if (socialAvatarEnabled) {
                    return
                }
                if (avatarUuid != null) {
                    val message = messages.firstOrNull { it.uuid == avatarUuid } ?: return
                    message.putLocalCache(508, true)
                } else {
                    // Only the first ten messages are scanned for a sticker that is not self-sent.
                    val firstSticker = messages.take(10).firstOrNull {
                        !it.isSelfSent && it.isStickerMessage
                    } ?: return
                    firstSticker.putLocalCache(508, true)
                    avatarUuid = firstSticker.uuid
                    IMStickerApi.instance.api.imSocialAvatarService.saveAvatarMessageUuid(firstSticker.uuid)
                }
                return
            }
        }
        if (avatarUuid != null) {
            val message = messages.firstOrNull { it.uuid == avatarUuid } ?: return
            message.putLocalCache(508, false)
        }
    }

    override fun clearListeners() {
        introJob?.cancel()
        delegate.clearListeners()
    }

    override val firstMessage: ChatMessage?
        get() = delegate.firstMessage

    override val lastMessage: ChatMessage?
        get() = delegate.lastMessage
}
