/*
 * Sends messages one at a time in list order and reports each result to the optional callback. A
 * success calls onSuccess with the message, and a failure calls onFailure with an ImError. A
 * failed send does not stop the loop, and the SEND_MSG metric is closed once for the whole list.
 */
package app.ui

internal class SendMessagesInOrderAction(
    private val center: DefaultIMUseCaseCenter,
    private val messages: List<ChatMessage4>,
    private val immediate: Boolean,
    private val callback: ResultCallback<ChatMessage4>?
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.sendMessagesInOrder\$1")
        ImLogger.log(center.client.getLogContext(), "IMUseCaseCenter", "sendMessagesInOrder", 4)
        try {
            for(message in messages) {
                // Each send returns its result before the next message is sent, which keeps
                // delivery in list order.
                val result = SendMessageUseCase.send(center.linkContext, center.client, message, center.retryer.sendCallback(), immediate)
                if (result.isFailure) {
                    // If the failure carries no throwable, a generic SendMessageException is used
                    // instead.
                    val error = result.exceptionOrNull() ?: SendMessageException("Unknown error")
                    if (callback != null) {
                        val builder = ImError.newBuilder()
                        val statusMsg = error.message
                        // The builder's error object is filled in with the message and throwable,
                        // then passed to onFailure.
                        val imError = builder.error
                        imError.statusMsg = statusMsg
                        imError.throwable = error
                        callback.onFailure(imError)
                    }
                } else {
                    callback?.onSuccess(message)
                }
            }
        } finally {
            center.client.getDatabase().getMonitor().getTracker().finish(MetricType.SEND_MSG)
        }
        // This is not reached if a send throws instead of returning a failed result.
        TraceLogger.end("DefaultIMUseCaseCenter@568c.sendMessagesInOrder\$1")
    }

}
