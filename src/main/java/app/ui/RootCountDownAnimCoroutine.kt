/*
 * Runs three one-second waits on ioDispatcher, lowering count and redrawing the view after each,
 * then redraws once more and calls onFinish when present.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun rootCountDownAnim(component: RootBroadcastCountDownView) {
    TraceSection.begin("RootBroadcastCountDownView@85b3.startCountDown\$2")
    (0 until 3).forEach() { it ->
        withContext(ioDispatcher) {
            TraceSection.begin("RootBroadcastCountDownView@85b3.startCountDown\$2\$1\$1")
            DelayHelper.delay(1000)
            TraceSection.end("RootBroadcastCountDownView@85b3.startCountDown\$2\$1\$1")
        }
        component.count -= 1
        // Clamped at 1: starting from 2, the view shows 1, 1, 1.
        if (component.count < 1) {
            component.count = 1
        }
        component.invalidate()
    }
    component.invalidate()
    component.onFinish?.invoke()
    TraceSection.end("RootBroadcastCountDownView@85b3.startCountDown\$2")
}
