/*
 * Runs the search-ad subscribe block each time the bridge's lifecycle owner reaches STARTED, and
 * cancels it when the owner drops below that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun subscribe(bridge: SearchAdStateBridge, adTrackEvent: AdTrackEvent, onComplete: () -> Unit) {
    TraceLogger.begin("SearchAdStateBridge@1a5c.subscribe\$1")
    val lifecycleOwner = bridge.lifecycleOwner
    val state = Lifecycle.State.STARTED
    val block = searchAdSubscribeCoroutine(bridge, adTrackEvent, onComplete)
    lifecycleOwner.repeatOnLifecycle(state, block)
    // repeatOnLifecycle returns only once the lifecycle is destroyed, so this trace section ends
    // at that point.
    TraceLogger.end("SearchAdStateBridge@1a5c.subscribe\$1")
}
