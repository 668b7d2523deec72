/*
 * Wraps RunStrategyWithEventCoroutine in a 3000 ms timeout and maps a timeout or other Exception
 * to an error ExtrasHolder, ending the trace section whenever a value is returned.
 */
package app.ui

class RunStrategyWithEventResultCoroutine(
    private val strategyGraph: StrategyRequest,
    private val strategyManager: StrategyGraphContainer,
    private val pair: Pair<String, Map<String, Any?>>
) {
    suspend operator fun invoke(): ExtrasHolder {
        TraceLogger.begin("StrategyGraphContainer@a2bb.runStrategyWithEvent$result$1")
        val timeoutMillis = Math.min(3000L, 3000L)
        return try {
            // When the limit passes, the inner finally cancels the callback registration, while
            // launched event work on the dispatcher's scope keeps running.
            TimeoutHelper.withTimeout(timeoutMillis) {
                RunStrategyWithEventCoroutine(
                    strategyGraph,
                    strategyManager,
                    pair
                )()
            }
        } catch (e: CoroutineTimeoutException) {
            StrategyErrors.createError("runStrategySync timeout=$timeoutMillis error:${e.message}")
        } catch (e: Exception) {
            StrategyErrors.createError("runStrategySync error:${e.message}")
        }.also {
            TraceLogger.end("StrategyGraphContainer@a2bb.runStrategyWithEvent$result$1")
        }
    }
}
