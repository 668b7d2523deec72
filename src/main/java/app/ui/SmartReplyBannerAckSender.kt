/*
 * Sends a read acknowledgement for a smart-reply banner action and logs the whole response.
 * runCatching covers getting the API, the call and the log, so a failure in any of them is
 * dropped.
 */
package app.ui

internal class SmartReplyBannerAckSender(
  private val ackType: Int,
  private val conversationId: String,
  private val noticeId: String,
  private val ackExtra: String,
) {
  suspend fun send() {
    TraceLogger.begin("SmartReplyIntroBannerUtil@62a5.onBannerAction$1")
    runCatching {
      val api = AwemeDetailRepository.getImApi()
      val response = api.acknowledgeNoticeRead(conversationId, noticeId, ackType, ackExtra, null)
      StringBuilderUtils.log(StringBuilderUtils.obtain()
          .append("acknowledgeNoticeRead result:").append(response))
    }
    TraceLogger.end("SmartReplyIntroBannerUtil@62a5.onBannerAction$1")
  }
}
