/*
 * Builds a coroutine block that waits waitMillis, then turns the hold on only if the coroutine is
 * still active.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal fun PromptUFCWaitingWindow.startTimerBlock(): suspend CoroutineScope.() -> Unit = {
    delay(waitMillis)
    if (isActive) {
        updateHold(true)
    }
}
