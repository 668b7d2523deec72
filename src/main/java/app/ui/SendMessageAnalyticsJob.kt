/*
 * Acts on msgStatus: status 1 sends send_message, status 2 sends send_message_response with the
 * content type, and status 3 stores the cached params as JSON under r:retry_local_ext_map.
 * Statuses 1 and 2 are skipped when the cached params contain intercept_report_send_message, and
 * any other status does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMNewMessageAnalytics

class SendMessageAnalyticsJob(
    private val message: Message,
    private val eventSender: EventSender,
    private val contentType: ContentType,
) {
    suspend fun run() {
        when (message.msgStatus) {
            1 -> {
                val ext =
                    message.getCachedParams()
                // The key's presence alone suppresses the event, whatever its value.
                if (ext.containsKey("intercept_report_send_message")) {
                    return
                }
                eventSender.sendEvent(
                    "send_message",
                    IMNewMessageAnalytics.buildSendMessageParams(
                        message,
                        ContactUtilsImpl(),
                        null,
                    ),
                )
            }

            2 -> {
                val ext =
                    message.getCachedParams()
                if (ext.containsKey("intercept_report_send_message")) {
                    return
                }
                eventSender.sendEvent(
                    "send_message_response",
                    IMNewMessageAnalytics.buildSendMessageParams(
                        message,
                        ContactUtilsImpl(),
                        contentType,
                    ),
                )
            }

            3 -> {
                message.addLocalExt(
                    "r:retry_local_ext_map",
                    message.getCachedParams().toJson(false),
                )
            }
        }
    }
}
