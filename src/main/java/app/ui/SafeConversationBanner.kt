/*
 * Safe conversation notice shown at the bottom of single, business and group chats.
 * checkEligibility filters out acknowledged notices and holds the notice back while a keyboard is
 * up. bind shows the notice with its code and conversation id, and dismissView dismisses it.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class SafeConversationBanner(s: CardState2) : BaseInlineCard<ChatNoticeTask>(s) {
    private val sessionContext = s
    private val viewModel = sessionContext.sayHiViewModel

    override fun getHandlerType(): CardDelegate = card
    override fun getCardTypes(): Set<CardType> = cardTypes
    override fun getActions(): Set<SessionType> = sessionTypes

    override fun isAvailable(): Boolean {
        return true
    }

    override suspend fun bind(f: ChatNoticeTask) {
        bindNotice(f as GroupShotConversation)
    }

    override suspend fun checkEligibility(f: ChatNoticeTask): NoticeResult {
        val task = f as GroupShotConversation
        // Debug mode skips the acknowledged check, so the notice can show again.
        val isAlreadyAcked =
            task.config.isDebugMode.not() && ConversationFilter.isAcked(task.notice.noticeCode)

        if (isAlreadyAcked) {
            return FailureResult("Already acked")
        }

        // When the session opens with the keyboard by default, the panel isn't checked and the
        // notice is always held back.
        if (!sessionContext.sessionInfo.showKeyBoardByDefault) {
            // A null panel state counts as no keyboard shown.
            val panelState = viewModel.panelState().value as KeyboardPanelState?
            if (panelState == null || !panelState.isKeyboardShown()) {
                return SuccessResult
            }
        }

        // Show the notice again once the keyboard is gone
        sessionContext.sessionInfo.showSafeConversationAfterKeyboardDismiss = true
        return FailureResult("Blocked by keyboard")
    }

    override fun dismissView(f: ChatNoticeTask) {
        (containerView as? BottomNoticeView)?.let {
            // Only a BottomNoticeView container is dismissed; any other container is left as it
            // is.
            BottomNoticeView.dismissNotice(it, 1)
        }
    }

    private suspend fun bindNotice(f: GroupShotConversation) {
        val sessionInfo = sessionContext.sessionInfo
        (containerView as? BottomNoticeView)?.showNotice(
            sessionInfo,
            f.notice.noticeCode ?: "",
            sessionInfo.conversationId
        )
    }

    private val card = ChatNoticeCodeEvent(R.layout.cug)

    private val cardTypes = setOf(
        CardType.SAFE_CONVERSATION
    )
    private val sessionTypes = setOf(
        SessionType.SINGLE,
        SessionType.BUSINESS,
        SessionType.GROUP
    )
}
