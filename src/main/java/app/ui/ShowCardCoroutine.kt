/*
 * Waits out what is left of a target interval, then cancels the card's callbacks if more than two
 * requests were made and cancelling is allowed.
 */
package app.ui

import java.util.concurrent.CancellationException

// EcLiveProductCard.showCardIfNeeded$1$4$3$1
class ShowCardCoroutine(
        private val targetMs: Long,
        private val nowMs: Long,
        private val startMs: Long,
        private val card: FeedProductCardController
) {
    suspend fun invoke(): Boolean {
        TraceSection.begin("EcLiveProductCard@521a.showCardIfNeeded\$1\$4\$3\$1")
        try {
            EcLiveLogger.LOGGER.log("wait job start")
            // For example, a target of 3000, now at 1800 and start at 1000 leaves 2200 ms to wait.
            val remaining = targetMs - (nowMs - startMs)
            CoroutineDelays.delay(remaining)
            if (card.requestCount > 2 && card.cancelAllowed.value) {
                card.cancelCallbacks()
            }
        } catch (cancelled: CancellationException) {
            EcLiveLogger.LOGGER.log("wait job cancelled")
        } finally {
            EcLiveLogger.LOGGER.log("wait job finished")
        }
        TraceSection.end("EcLiveProductCard@521a.showCardIfNeeded\$1\$4\$3\$1")
        return true
    }
}
