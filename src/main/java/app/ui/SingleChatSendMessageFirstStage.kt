/*
 * Runs the send-message stage for the new flow: a streak permission request on status 2, the
 * matched-friend notice when not matched, then status handling.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

/**
 * Send-message stage used when the new send flow is enabled.
 */
internal suspend fun BaseSingleChatNoticeViewModel.singleChatFirstStage(event: OnSendMessageEvent, taskCallback: suspend (ChatNoticeTaskWrapper) -> Boolean): StageCompleted {
    // The streak request needs both the enabled flag and status 2.
    if (streakRemindEnabled) {
        if (event.message.msgStatus == 2) {
            taskCallback(ChatNoticeType.STREAK_REMIND_PERMISSION.toTask())
        }
    }

    if (!getState().isFriendMatched) {
        flowEngine.showNotice(ChatNoticeType.MATCHED_FRIEND.toTask())
    }

    handleMessageStatus(event, taskCallback)
    return StageCompleted
}
