/*
 * Sends one message, first recording its send start time in the local cache. It then uses either a
 * plain send or one that also reports to the caller's callback. Both paths pass the retryer's send
 * callback and the immediate flag.
 */
package app.ui

internal class SendMessageAction2(
    private val center: DefaultIMUseCaseCenter,
    private val message: ChatMessage4,
    private val callback: ResultCallback<ChatMessage4>?,
    private val immediate: Boolean
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.sendMessage\$1")
        ImLogger.log(center.client.getLogContext(), "IMUseCaseCenter", "sendMessage with msg ${message.getUuid()}", 4)
        // 2003: local cache key of the send start timestamp
        message.putLocalCache(2003, System.currentTimeMillis())
        try {
            // With no caller callback, only the retryer's send callback learns the outcome.
            if (callback == null) {
                SendMessageUseCase.send(
                    center.linkContext,
                    center.client,
                    message,
                    center.retryer.sendCallback(),
                    immediate,
                )
            } else {
                SendMessageUseCase.sendWithCallback(
                    center.linkContext,
                    center.client,
                    message,
                    callback,
                    center.retryer.sendCallback(),
                    immediate,
                )
            }
        } finally {
            // Runs in finally, so the SEND_MSG metric is closed and the domain state is told the
            // send finished, keyed by uuid, whether or not the send throws.
            center.client.getDatabase().getMonitor().getTracker().finish(MetricType.SEND_MSG)
            center.client.getDatabase().getDomain().state.onSendFinished(message.getUuid())
        }
        // This runs after the try block, so it is skipped if the send throws.
        TraceLogger.end("DefaultIMUseCaseCenter@568c.sendMessage\$1")
    }

}
