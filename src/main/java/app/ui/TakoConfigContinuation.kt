/*
 * Collects the handler's configFlow into a SwitchingCollector2 wrapping the result continuation,
 * between trace begin and end markers.
 */
package app.ui

import Y.SwitchingCollector2
import unnamed.TakoConfig

class TakoConfigContinuation(
    val handler: MessageOperatorHandler,
    val resultContinuation: CancellableContinuation3<TakoConfig>
) {
    suspend fun run() {
        TraceLogger.begin("MessageOperatorHandler@b589.takoConfig\$2\$3")
        handler.configFlow.collect(SwitchingCollector2(resultContinuation, 8))
        // Runs after collect returns.
        TraceLogger.end("MessageOperatorHandler@b589.takoConfig\$2\$3")
    }
}
