/*
 * Runs the send-message stage for the older flow: a streak permission request on status 2, and a
 * message-request banner after a successful send, then the matched-friend and group-shot notices
 * before status handling.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

/**
 * Send-message stage used when the new send flow is disabled.
 */
internal suspend fun BaseSingleChatNoticeViewModel.singleChatStages(
        event: OnSendMessageEvent,
        taskCallback: suspend (ChatNoticeTaskWrapper) -> Boolean,
): StageCompleted {
    if (streakRemindEnabled) {
        if (event.message.msgStatus == 2) {
            taskCallback(ChatNoticeType.STREAK_REMIND_PERMISSION.toTask())
        }
    }

    val sessionInfo = getSessionInfo()
    // A null session or a non-request chat skips both the dismiss and the banner.
    if (sessionInfo != null && sessionInfo.isMessageRequest && event.message.msgStatus == MessageStatus.MSG_STATUS_SUCCESS) {
        onDismiss()
        // The banner is enqueued only after the current notice is dismissed.
        flowEngine.enqueueTask(true, "Send message") {
            showMessageRequestBannerNotice()
        }
    }

    if (!getState().isFriendMatched) {
        flowEngine.showNotice(ChatNoticeType.MATCHED_FRIEND.toTask())
    }

    if (!MessageHelper.isHiddenMessage(event.message) || !isFakeInlineMsg(event.message)) {
        flowEngine.enqueueTask(true, "Send message") {
            showGroupShotPromotion()
        }
    }
    handleMessageStatus(event, taskCallback)
    return StageCompleted
}
