/*
 * Publishes a new card state by assigning it to the bridge's mutable state value inside a trace
 * section.
 */
package app.ui

suspend fun sendState(bridge: SearchAdStateBridge, state: SearchAdCardState) {
    TraceLogger.begin("SearchAdStateBridge@1a5c.sendState\$1")
    bridge.mutableState.value = state
    TraceLogger.end("SearchAdStateBridge@1a5c.sendState\$1")
}
