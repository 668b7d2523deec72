/*
 * Waits one second, then clears the keyboard-hiding flag, even when the wait is cancelled.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class SearchSquareDelayCoroutine {
    suspend operator fun invoke() {
        try {
            delay(1000)
        } catch (ignore: CancellationException) {
        } finally {
            KeyboardMonitor.isHidingKeyboard = false
        }
    }
}
