/*
 * Builds a VisualPoetUserMessage bound to the callback, hands it to the send service, then moves
 * the tracker to SAVE_DB and reports that stage's start, all inside one trace section.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.send.service.IMSendMessageService

suspend fun sendMessageCoroutine4(
    service: IMSendMessageService,
    session: ChatSession5,
    callback: SendMessageCallback5,
    sendData: VisualPoetSendData
) {
    val message: VisualPoetUserMessage
    TraceLogger.beginSection("AiChatMessageActionComponent@634.sendMessage\$1")
    message = VisualPoetUserMessage(session.conversationId, callback, sendData, SendToServerCallback(callback))
    service.sendMessage(message)
    val tracker = callback.getTracker()
    if (tracker != null) {
        tracker.stage = SendStage.SAVE_DB
        AiChatLogger2.logInfo("AiChatSendMessageStageTracker", "onEndParams2Message")
        // SendMessageCallback5.onSaveDbSuccess later measures the SAVE_DB duration from this
        // timestamp to paramsToMessageTime.
        tracker.saveDbTime = SystemClock.uptimeMillis()
    }
    callback.reportStage(true, SendStage.SAVE_DB, true, null, null)
    TraceLogger.endSection("AiChatMessageActionComponent@634.sendMessage\$1")
}
