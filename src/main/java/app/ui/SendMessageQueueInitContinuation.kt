package app.ui

/**
 * Initializes the send-message queue with its own channel, inside matching trace markers.
 */
internal suspend fun sendMessageQueueInitContinuation(queue: DefaultSendMessageQueue<Any>) {
    TraceLogger.begin("DefaultSendMessageQueue@501f.initIfNeeded\$1")
    queue.init(queue.channel)
    TraceLogger.end("DefaultSendMessageQueue@501f.initIfNeeded\$1")
}
