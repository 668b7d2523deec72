/*
 * Notice handler for the story-reveal promotion card in single and group chats, enabled by
 * PromoEnabledConfig. checkCondition passes every debug-mode task; otherwise it rejects message
 * requests and public groups, then asks IStoryRevealService whether the promotion may show.
 * showNotice prepares a fake chat message from buildPromotionMessage and notifies the service;
 * onExposed inserts a newly built message of the same shape through the same fake-message ability.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

class StoryRevealPromotionHandler(
    private val chatParams: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(chatParams) {

    private val showNoticeEvent = ShowNoticeEvent(ListenerDispatcher())
    private val noticeTypes = setOf(ChatNoticeType.STORY_REVEAL_PROMOTION_CARD)
    private val actions = setOf(ChatMode.SINGLE, ChatMode.GROUP)

    override fun getActions(): Set<ChatMode> {
        return actions
    }

    override fun getNoticeTypes(): Set<ChatNoticeType> {
        return noticeTypes
    }

    override fun isEnabled(): Boolean {
        return PromoEnabledConfig.isPromoEnabled()
    }

    override fun getHandlerType(): NoticeEvent {
        return showNoticeEvent
    }

    override suspend fun checkCondition(chatNoticeTaskWrapper: ChatNoticeTaskWrapper): ChatNoticeResult {
        // Debug tasks skip every check below, including the service gate.
        if (chatNoticeTaskWrapper.task.isDebugMode) return NoticeResultOk
        val sessionInfo = chatParams.sessionInfo

        if (sessionInfo.isMessageRequest) return NoticeResultFail("Story Reveal banner not shown in stranger chat")
        // isPublicGroup is queried only for group chats, so single chats never reach the group
        // chat service.
        if (sessionInfo.isGroupChat && ServiceRegistry.getGroupChatService().isPublicGroup(sessionInfo.conversationId)) {
            return NoticeResultFail("Story Reveal banner not shown in public group")
        }

        val service = pluggableSpi(IStoryRevealService::class.java)
        // A missing service counts as not allowed rather than as a pass.
        return if (service != null && service.canShowPromotion()) {
            NoticeResultOk
        } else {
            NoticeResultFail("Story Reveal promotion not allowed")
        }
    }

    override fun onExposed(chatNoticeTaskWrapper: ChatNoticeTaskWrapper) {
        AbilityRegistry.getChatRoomAbility(
            chatParams.chatRepository,
            ChatRoomFakeMsgOperatorAbility::class.java,
            null,
        )?.insertFakeMessage(buildPromotionMessage(), null)
    }

    override suspend fun showNotice(chatNoticeTaskWrapper: ChatNoticeTaskWrapper) {
        // If the fake-message ability lookup returns null, no message is prepared, but the service
        // is still notified.
        AbilityRegistry.getChatRoomAbility(
            chatParams.chatRepository,
            ChatRoomFakeMsgOperatorAbility::class.java,
            null,
        )?.prepareFakeMessage(buildPromotionMessage(), null)
        pluggableSpi(IStoryRevealService::class.java)?.notifyShown()
    }

    /**
     * Each call builds a new FakeMsgParams with the same fixed uuid, taking session info and
     * disclaimer from chatParams.
     */
    fun buildPromotionMessage(): FakeMsgParams {
        return FakeMsgParams().apply {
            setSessionInfo(chatParams.sessionInfo)
            uuid = "story_reveal_promotion_banner_uuid"
            setContentType(51)
            setDisclaimer(chatParams.disclaimer)
        }
    }
}
