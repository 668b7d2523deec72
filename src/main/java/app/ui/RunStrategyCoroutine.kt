/*
 * Runs the strategy for event, records a trace span named after the event, then hands the result
 * to callback, span first.
 */
package app.ui

class RunStrategyCoroutine(
    private val strategyManager: StrategyGraphContainer,
    private val event: StrategyRequest,
    private val callback: (ExtrasHolder) -> Unit
) {
    suspend operator fun invoke() {
        TraceLogger.begin("StrategyGraphContainer@a2bb.runStrategy$1")
        val result = strategyManager.runStrategyInternal(event)
        TraceSpanRunner.runTraceSpan(result, event.eventName)
        callback.invoke(result)
        TraceLogger.end("StrategyGraphContainer@a2bb.runStrategy$1")
    }
}
