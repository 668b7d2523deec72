/*
 * Runs one speed test pass. It reuses the cached result when the cache is valid and holds one;
 * otherwise it resets the callback, announces the start on the main thread, waits for the
 * callback's result and replaces the cache with it. The result is then adjusted by the center, and
 * both forms are delivered on the main thread.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private suspend fun startSpeedTestSuspend(
    speedTestCallback: SpeedTestCallback?,
    streamQualityCenter: StreamQualityCenter,
    delay: Long,
    mode: SpeedTestMode
) {
    var speedResult: SpeedTestResult? = SpeedTestResultCache.get()
    // 缓存有效且有结果时直接复用，否则重新测速
    if (!SpeedTestResultCache.isValid() || speedResult == null) {
        speedTestCallback?.reset()
        withContext(Dispatchers.Main) {
            streamQualityCenter.notifySpeedTestStart(delay, speedTestCallback)
        }
        // Without a callback the result is null, and that null is what gets saved to the cache.
        speedResult = if (speedTestCallback != null) {
            coroutineScope { speedTestCallback.awaitResult() }
        } else {
            null
        }
        // The cache is cleared before saving so only the newest result remains.
        SpeedTestResultCache.clear()
        SpeedTestResultCache.save(speedResult)
    }
    val adjustedResult = streamQualityCenter.adjustResult(speedResult)
    withContext(Dispatchers.Main) {
        streamQualityCenter.notifySpeedTestResult(speedResult, mode, adjustedResult, delay, speedTestCallback)
    }
}
