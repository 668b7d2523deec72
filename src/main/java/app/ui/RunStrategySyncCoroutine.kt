/*
 * Runs the strategy for event, records a trace span named after the event and returns the result;
 * timeouts and errors are left to the caller.
 */
package app.ui

class RunStrategySyncCoroutine(
    private val strategyManager: StrategyGraphContainer,
    private val event: StrategyRequest
) {
    suspend operator fun invoke(): ExtrasHolder {
        TraceLogger.begin("StrategyGraphContainer@a2bb.runStrategySync$result$1$1")
        val result = strategyManager.runStrategyInternal(event)
        TraceSpanRunner.runTraceSpan(result, event.eventName)
        TraceLogger.end("StrategyGraphContainer@a2bb.runStrategySync$result$1$1")
        return result
    }
}
