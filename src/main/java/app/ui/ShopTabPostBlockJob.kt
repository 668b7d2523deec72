/*
 * Marks the countdown timer as started, waits for its delay, then runs the post-block callback on
 * the main dispatcher, between trace markers.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Unwrapped logic of `postBlock` in ShopTabCustomTimer.
 */
class ShopTabPostBlockJob(
    private val countdownTimer: CountdownTimer4
) {
    suspend operator fun invoke() {
        TraceLogger.begin("ShopTabCustomTimer@5c56.postBlock\$2")
        // This is set before the delay, so started is already true while the wait is running.
        countdownTimer.started = true

        delay(countdownTimer.delayMillis)

        withContext(kotlinx.coroutines.Dispatchers.Main) {
            ShopTabPostBlockCallbackCoroutine(countdownTimer).invoke()
        }

        TraceLogger.end("ShopTabCustomTimer@5c56.postBlock\$2")
    }
}
