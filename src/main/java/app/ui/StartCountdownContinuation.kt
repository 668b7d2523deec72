/*
 * Counts down once per second, reporting each remaining value, then resets the button, cancels its
 * animator and scope, and notifies finish.
 */
package app.ui

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

private suspend fun CountdownButton3.startCountdown() {
    // Starting from 3 gives ticks 3, 2, 1. A start of 0 or less skips straight to the reset.
    while (remainingSeconds > 0) {
        listener?.onTick(remainingSeconds)
        delay(1000)
        remainingSeconds--
    }
    running = false
    progress = 0f
    setButtonVariant(0)
    animator?.cancel()
    animator = null
    // No suspension follows, so onFinish still runs even if this coroutine belongs to the
    // cancelled scope.
    scope?.cancel()
    scope = null
    listener?.onFinish()
    invalidate()
}
