/*
 * Waits delayMs via DelayHelper, then asks LiveShortTouchManager to show for the given manager,
 * within a trace section.
 */
package app.ui

import android.os.SystemClock

internal suspend fun showAfterDelay(delayMs: Long, manager: LiveShortTouchManager) {
    TraceSection.begin("ShortTouchController@79c8.prepareToShow$1$1")
    try {
        SystemClock.elapsedRealtime()
        DelayHelper.delay(delayMs)
        LiveShortTouchManager.showDelayed(manager)
    } finally {
        TraceSection.end("ShortTouchController@79c8.prepareToShow$1$1")
    }
}
