/*
 * Runs one send request between the begin and end of a named trace section, logs the current
 * thread's name, and returns the sender's response.
 */
package app.ui

import com.bytedance.im.core.proto.SendMessageResponseBody

internal class SendMessageNetworkCall(
    private val sender: MessageSender,
    private val request: FetchRequest,
    private val message: Message,
    private val context: SendContext
) {
    suspend operator fun invoke(): SendMessageResponseBody {
        TraceSection.begin("SendMsgUseCase@4b94.sendMessageOverNetwork\$sendMessageResponse\$networkResponse\$1")
        ImLogger.logTagged(sender.sendContext.logger(),"SendMsgUseCase","job is running on ${ViewUtils2.currentThread().name}")
        // The message and send context given at construction go straight to the sender with the
        // request.
        val response = sender.sendRequest(request, message,context)
        TraceSection.end("SendMsgUseCase@4b94.sendMessageOverNetwork\$sendMessageResponse\$networkResponse\$1")
        return response
    }
}
