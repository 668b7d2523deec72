/*
 * Logs the event's name, then emits the event into the bridge's event flow, the same flow
 * collectAdTrackEvent maps and collects.
 */
package app.ui

suspend fun sendEvent(adTrackEvent: AdTrackEvent, bridge: SearchAdStateBridge) {
    TraceLogger.begin("SearchAdStateBridge@1a5c.sendEvent\$1")
    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("sendEvent : ").append(adTrackEvent.name))
    val debugValue = SearchAdDebugLogRef.value
    bridge.eventFlow.emit(adTrackEvent)
    TraceLogger.end("SearchAdStateBridge@1a5c.sendEvent\$1")
}
