/*
 * Runs RunStrategySyncCoroutine under a timeout and turns a timeout or other Exception into an
 * error ExtrasHolder, returned instead of thrown.
 */
package app.ui

class RunStrategySyncResultCoroutine(
    private val strategyGraph: StrategyRequest,
    private val strategyManager: StrategyGraphContainer
) {
    suspend operator fun invoke(): ExtrasHolder {
        TraceLogger.begin("StrategyGraphContainer@a2bb.runStrategySync$result$1")
        // Both bounds are equal, so the limit is 3000 ms.
        val timeoutMillis = Math.min(3000L, 3000L)
        return try {
            TimeoutHelper.withTimeout(timeoutMillis) {
                RunStrategySyncCoroutine(
                    strategyManager,
                    strategyGraph
                )()
            }
        } catch (e: CoroutineTimeoutException) {
            // Caught first so a timeout gets its own message, e.g. timeout=3000.
            StrategyErrors.createError("runStrategySync timeout=$timeoutMillis error:${e.message}")
        } catch (e: Exception) {
            StrategyErrors.createError("runStrategySync error:${e.message}")
        }.also {
            TraceLogger.end("StrategyGraphContainer@a2bb.runStrategySync$result$1")
        }
    }
}
