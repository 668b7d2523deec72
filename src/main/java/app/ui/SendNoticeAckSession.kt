/*
 * Acknowledges a top notice as read through the view model's tikTokImApi, then logs the returned
 * status code. With no catch, a failed call reaches the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel

internal class SendNoticeAckSession(
  private val model: SessionListTopNoticeViewModel,
  private val conversationId: String?,
  private val noticeId: String,
  private val ackType: Int,
  private val ackExtra: String,
) {
  suspend fun send() {
    TraceLogger.begin("SessionListTopNoticeViewModel@6f9a.sendNoticeAckEvent$1")
    // A null conversationId goes out as an empty string. The other arguments pass through
    // unchanged.
    val response = model.tikTokImApi.acknowledgeNoticeRead(conversationId ?: "", noticeId,
        ackType, ackExtra, null)
    StringBuilderUtils.log(StringBuilderUtils.obtain()
        .append("sendNoticeAckService OnSuccess called with ").append(response.status_code))
    TraceLogger.end("SessionListTopNoticeViewModel@6f9a.sendNoticeAckEvent$1")
  }
}
