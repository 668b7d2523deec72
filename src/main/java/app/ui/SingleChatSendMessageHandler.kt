/*
 * Handles a single-chat send-message event by choosing the new or the older stage by flag and
 * running it through the flow engine, then recording the event for frequency control.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel

internal suspend fun BaseSingleChatNoticeViewModel.onSendMessageEvent(event: OnSendMessageEvent) {
    // Runs the send-message tasks through the flow engine; status 1 or 2 is passed on as the aggregate flag
    val msgStatus = event.message.msgStatus
    // For example, status 2 gives true and status 0 gives false.
    val showAggregatePop = msgStatus == 1 || msgStatus == 2
    if (ChatFlags.isNewSendFlowEnabled()) {
        flowEngine.runStage({
            singleChatFirstStage(event, it)
        }, false, showAggregatePop)
    } else {
        flowEngine.runStage({
            singleChatStages(event, it)
        }, false, showAggregatePop)
    }
    // Status 1 is never recorded; other statuses are recorded only when session info exists.
    if (UnifiedFrequencyConfigHolder.frequencyControlEnabled && event.message.msgStatus != 1) {
        val sessionInfo = getSessionInfo() ?: return
        frequencyController.value.addRecord(sessionInfo.uuid, ChatNoticeEvent.SINGLE_CHAT_NOTICE_SEND_MESSAGE_EVENT)
    }
}
