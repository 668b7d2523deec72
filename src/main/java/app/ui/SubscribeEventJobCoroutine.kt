/*
 * Runs block for each event named eventName from eventFlow, handling each event as eventType
 * selects. Collection suspends until the flow ends, so the end trace waits for it.
 */
package app.ui

/**
 * 收集 [PdpEventCenter] 中名为 eventName 的事件，并交给 block 处理。
 */
internal suspend fun PdpEventCenter.subscribeEventJob(
    eventName: String,
    eventType: Any?,
    block: suspend (PdpEvent) -> Unit
) {
    TraceLogger.begin("PdpEventCenter@c50e.subscribeEvent\$job$1")
    // FilteredEventFlow.collect
    FilteredEventFlow(eventName, eventFlow).collect { event ->
        when (eventType) {
            EventStrategy.NON_SUSPENDED_STRATEGY -> {
                // block.invoke(event)
                block(event)
            }

            EventStrategy.SUSPENDED_STRATEGY -> {
                val pdpEvent = event as? PdpEvent
                // event.allowNextEvent = true
                pdpEvent?.allowNextEvent = true
                // block.invoke(event)
                block(event)

                // if (!event.completeEvent)
                val isComplete = pdpEvent?.completeEvent ?: false
                // If block left the event incomplete, it is closed here and the next event is
                // allowed.
                if (!isComplete) {
                    // event.completeEvent = true | event.allowNextEvent = true
                    pdpEvent?.completeEvent = true
                    pdpEvent?.allowNextEvent = true
                }
            }
        }
    }
    TraceLogger.end("PdpEventCenter@c50e.subscribeEvent\$job$1")
}
