/*
 * Waits delayMillis, then runs ShowGuideCoroutine on the main dispatcher because that code changes
 * the widget's views.
 */
package app.ui

import com.bytedance.android.livesdk.pad.widget.PadAutoRotateScreenGuideWidget

class ShowGuideDelayCoroutine(private val delayMillis: Long, private val widget: PadAutoRotateScreenGuideWidget) {
    suspend fun run() {
        DelayHelper2.delay(delayMillis)
        CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher) {
            ShowGuideCoroutine(widget).run()
        }
    }
}
