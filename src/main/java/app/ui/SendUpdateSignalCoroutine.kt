package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits a refresh signal every 36 ms for as long as the helper stays active.
suspend fun sendUpdateSignalCoroutine(ish: OptInteractStickerAutoRefreshHelper, collector: FlowCollector<Unit>) {
    TraceLogger.begin("OptInteractStickerAutoRefreshHelper@cb63.sendUpdateSignal\$1")
    try {
        // pending is checked once per cycle, so clearing it ends the loop after the current 36 ms
        // delay.
        while (ish.pending) {
            collector.emit(Unit)
            delay(36)
        }
    } finally {
        TraceLogger.end("OptInteractStickerAutoRefreshHelper@cb63.sendUpdateSignal\$1")
    }
}
