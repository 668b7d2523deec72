/*
 * Shares one ShareInfoRetryJob deferred among callers. Under a lock on RetryDelayer, the cached
 * deferred is reused, or a new one is started and cached, and it is awaited after the lock is
 * released.
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class StreakEggAnimationResJob {
    suspend operator fun invoke() {
        TraceLogger.begin("StreakSharePanelResProvider@14bc.streakSharePanelEggAnimationRes$1")
        val deferred: Deferred<*>
        synchronized(RetryDelayer) {
            // Use the pending request if there is one, else start a new one
            deferred = RetryDelayer.cachedDeferred
                ?: RetryDelayer.coroutineScope.async { ShareInfoRetryJob().invoke() }
                    .also { RetryDelayer.cachedDeferred = it }
        }
        // Nothing here clears cachedDeferred, so later calls await the same deferred.
        deferred.await()
        TraceLogger.end("StreakSharePanelResProvider@14bc.streakSharePanelEggAnimationRes$1")
    }
}
