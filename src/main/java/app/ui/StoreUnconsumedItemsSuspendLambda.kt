/*
 * Waits two seconds, then saves the given items to the session store and clears its pending items,
 * but only if the caller's scope is still active after the delay.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.features.SessionUnconsumptionItem

class StoreUnconsumedItemsSuspendLambda(private val items: List<SessionUnconsumptionItem>) {

    suspend operator fun invoke(scope: CoroutineContextHolder) {
        TraceLogger.begin("UnconsumedVideoRecorderV2@bd31.store\$1")
        DelayHelper.delay(2000L)
        if (CoroutineScopeFactory.isActive(scope)) {
            UnconsumedSessionStore.store(items)
            UnconsumedSessionStore.pendingItems = null
        }
        TraceLogger.end("UnconsumedVideoRecorderV2@bd31.store\$1")
    }
}
