/*
 * Notice handler for the smart-reply disclaimer in business chats. checkCondition never passes: it
 * fails when the SmartReplyChatRoomAbility lookup returns null, and otherwise pauses that ability
 * before failing. showNotice, when params.disclaimer is set, creates a banner, tells
 * listenerDispatcher the notice was shown and calls onEnter on the ability.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.smartreply.SmartReplyChatRoomAbility
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.disclaimer.SmartReplyDisclaimerBanner

class SmartReplyDisclaimerHandler(
    private val params: ChatNoticeParams,
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(params) {

    /**
     * The same dispatcher backs showNoticeEvent and the notifyShown call in showNotice.
     */
    private val listenerDispatcher = ListenerDispatcher()
    private val showNoticeEvent = ShowNoticeEvent(listenerDispatcher)
    /**
     * Looked up once at construction and may be null, which both checkCondition and showNotice
     * allow for.
     */
    private val ability = AbilityRegistry.getChatRoomAbility(
        params.chatRepository,
        SmartReplyChatRoomAbility::class.java,
        null,
    )
    private val actions = setOf(ChatMode.BUSINESS)
    private val noticeTypes = setOf(ChatNoticeType.SMART_REPLY_DISCLAIMER)

    override fun getActions(): Set<ChatMode> = actions

    override fun getNoticeTypes(): Set<ChatNoticeType> = noticeTypes

    override fun getHandlerType(): NoticeEvent = showNoticeEvent

    override fun isEnabled(): Boolean {
        // This handler is always enabled, and checkCondition() determines the show condition.
        return true
    }

    override suspend fun checkCondition(
        chatNoticeTaskWrapper: ChatNoticeTaskWrapper,
    ): ChatNoticeResult {
        // The elvis return fails the check when the ability is absent; after it, ability is
        // smart-cast to non-null for onPause.
        ability ?: return NoticeResultFail("SmartReplyChatRoomAbility not found")
        ability.onPause()
        return NoticeResultFail("Haven't received disclaimer inline message")
    }

    override fun onExposed(chatNoticeTaskWrapper: ChatNoticeTaskWrapper) {
        // No-op
    }

    override suspend fun showNotice(chatNoticeTaskWrapper: ChatNoticeTaskWrapper) {
        // Without a disclaimer nothing is shown, notified or entered.
        params.disclaimer ?: return
        SmartReplyDisclaimerBanner()
        val notifyShown = { listenerDispatcher.notifyShown() }
        notifyShown()
        ability?.onEnter()
    }
}
