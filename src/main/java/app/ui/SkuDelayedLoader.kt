/*
 * Waits the given delay, then runs the callback only if the activity is neither finishing nor
 * destroyed, inside a trace section.
 */
package app.ui

import android.app.Activity

class SkuDelayedLoader(
    private val delayMillis: Long,
    private val activity: Activity,
    private val callback: () -> Unit
) {

    suspend fun invoke() {
        TraceSection.begin("SkuAsyncInflater@e7bc.load\$1")
        CoroutineTimer.pause(delayMillis)
        if (!activity.isFinishing && !activity.isDestroyed) {
            callback()
        }
        TraceSection.end("SkuAsyncInflater@e7bc.load\$1")
    }
}
