/*
 * Sends one acknowledgement for a notice code and ack type to the view model's assem view model,
 * wrapped in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

class SendNoticeAckCoroutine(
    private val viewModel: BaseCommonChatNoticeViewModel,
    private val noticeCode: String,
    private val ackType: Int,
    private val info: SessionInfo
) {
    suspend fun run() {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.sendNoticeAck$1")
        // The code, type and session are passed on unchanged.
        this.viewModel.assemViewModel.sendAck(this.noticeCode, this.ackType, this.info)
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.sendNoticeAck$1")
    }
}
