/*
 * Coroutine body for an event subscription. It wraps the communication's eventFlow in
 * FilteredEventFlow with the event name and collects it into a PreviewFlowCollector holding the
 * communication, owner and handler, with trace markers around the collection.
 */
package app.ui

import Y.PreviewFlowCollector

internal class SubscribeEventJob(
    private val communication: SeaContentCommunication,
    private val eventName: String,
    private val owner: Any,
    private val handler: suspend (SeaContentEvent) -> Unit,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("SeaContentCommunication@2638.subscribeEvent\$job\$1")
        FilteredEventFlow(eventName, this.communication.eventFlow)
            .collect(
                PreviewFlowCollector(
                    this.communication,
                    this.owner,
                    this.handler,
                    7,
                ),
            )
        // Reached only when collection finishes normally; cancellation or an exception skips this
        // end marker.
        TraceLogger.end("SeaContentCommunication@2638.subscribeEvent\$job\$1")
    }
}
