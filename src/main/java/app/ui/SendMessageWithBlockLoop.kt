/*
 * Processes the pending or original message, then sends it either through the send service with a
 * status callback or through a caller-supplied block. A failure in processing becomes an ApiError
 * with code -1 that is reported to both listeners, after which the original message gets status 3
 * and is updated in the send service.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent

class SendMessageWithBlockLoop(
    private val process: suspend (Message2) -> Message2,
    private val pendingMessage: Message2?,
    private val originalMessage: Message2,
    private val sendBlock: (suspend (Message2) -> MessageBridgeStubC)?,
    private val component: PigeonMessageSenderComponent,
    private val listener: SendMessageListener?
) {
    suspend operator fun invoke() {
        TraceSection.begin("PigeonMessageSenderComponent@7b6b.sendMessageWithBlock${"$"}1${"$"}onSuccess${"$"}1")
        val result = kotlin.runCatching<Message2> {
            // The pending message takes precedence when present. Only exceptions thrown by process
            // are caught here, not those thrown while sending.
            process(pendingMessage ?: originalMessage)
        }
        if (result.isSuccess) {
            val message: Message2 = result.getOrThrow()
            // Status 2 is set before either send path runs.
            message.setMsgStatus(2)
            if (sendBlock == null) {
                component.sendService.value.send(
                    message,
                    SendMessageStatusCallback(component, originalMessage, listener, message)
                )
            } else {
                // With a custom block, success is reported as soon as the block returns, without
                // any status callback.
                sendBlock(message)
                component.sendListener.onSendSuccess(message)
                listener?.onSendSuccess(message)
            }
        }
        val e: Throwable? = result.exceptionOrNull()
        if (e != null) {
            val builder = ApiError.newBuilder()
            builder.instance.code = -1
            val apiError: ApiError = builder.instance
            apiError.statusMsg = e.message
            component.sendListener.onSendFailed(originalMessage, apiError)
            listener?.onSendFailed(originalMessage, apiError)
            // Failure handling uses originalMessage rather than the pending one, and its status
            // changes only after both listeners have been notified.
            originalMessage.setMsgStatus(3)
            component.sendService.value.update(originalMessage, null)
        }
        TraceSection.end("PigeonMessageSenderComponent@7b6b.sendMessageWithBlock${"$"}1${"$"}onSuccess${"$"}1")
    }
}
