/*
 * Reports the outcome of one Spark preload and keeps SparkPreloadManager's active channel and key
 * sets in step. A finished preload marks its channel and key as active and, when configured,
 * schedules an expiry job that removes them again. A hit cancels that job and removes both at
 * once, while a failure only tracks and reports. Expiry jobs live in ViewCleanupRegistry.jobs,
 * keyed by the preload result's hash code.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem
import kotlin.jvm.internal.AwS126S1200000_18
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SparkPreloadListener(
    val preloadKey: String,
    val trackParams: ECSparkPreloadTrackParams,
    val configItem: ECSparkPreloadConfigItem,
    val startTime: Ref.LongRef,
) : PreloadReporter() {

    override fun onPreloadEnd(scene: String, channel: String, result: PreloadResult) {
        // Cleanup is scheduled only for a positive expiry with needCleanup set; an expiry of 30
        // seconds delays the job by 30000 ms.
        val cleanupDelay = configItem.expiredTimeInSecond
        if (cleanupDelay > 0 && configItem.needCleanup) {
            val onExpired: () -> Unit = {
                SparkPreloadManager.activeChannels.remove(channel)
                SparkPreloadManager.activeKeys.remove(preloadKey)
                SparkPreloadManager.trackEvent(
                    params = trackParams,
                    preloadKey = preloadKey,
                    preloadType = configItem.preloadType,
                    preloadEventType = "expire",
                )
            }
            // 到期后执行清理
            val job = ViewCleanupRegistry.scope.launch {
                delay(cleanupDelay * 1000L)
                onExpired()
            }
            // Stored under the result's hash code, so onPreloadHit can cancel the job by passing
            // the same result.
            ViewCleanupRegistry.jobs[result.hashCode().toString()] = job
        }
        // The channel and key are marked active whether or not a cleanup job was scheduled.
        SparkPreloadManager.activeChannels.add(channel)
        SparkPreloadManager.activeKeys.add(preloadKey)

        // The duration is read from the shared start reference at callback time; a start of 5000
        // ms and a current time of 5800 ms give 800.
        SparkPreloadManager.trackEvent(
            params = trackParams,
            preloadKey = preloadKey,
            preloadType = configItem.preloadType,
            preloadEventType = "end",
            duration = SystemClock.elapsedRealtime() - startTime.element,
        )
    }

    override fun onPreloadFailed(scene: String, channel: String, keyInfo: PreloadKeyInfo) {
        SparkPreloadManager.trackEvent(
            params = trackParams,
            preloadKey = preloadKey,
            preloadType = configItem.preloadType,
            preloadEventType = "failed",
            duration = 0L,
        )

        ErrorReporter19.report("ECSparkPreloader, onPreloadFailed: ${keyInfo.key}")
    }

    override fun onPreloadHit(scene: String, channel: String, result: PreloadResult) {
        // A hit cancels any pending expiry for this result before the channel and key are removed.
        ViewCleanupRegistry.cancelCleanup(result, AwS126S1200000_18(trackParams, preloadKey, configItem, 12))
        SparkPreloadManager.activeChannels.remove(channel)

        SparkPreloadManager.trackEvent(
            params = trackParams,
            preloadKey = preloadKey,
            preloadType = configItem.preloadType,
            preloadEventType = "hit",
            duration = 0L,
        )

        SparkPreloadManager.activeKeys.remove(preloadKey)
    }
}
