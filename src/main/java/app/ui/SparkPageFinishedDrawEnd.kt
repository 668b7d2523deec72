/*
 * Waits five seconds and then for awaitReady before tracking a draw-end event.
 */
package app.ui

import kotlinx.coroutines.delay

class SparkPageFinishedDrawEnd {

    suspend fun onPageFinished(bootStartTime: Int) {
        delay(5000L)
        awaitReady()
        ShopTabLoader.track(bootStartTime * 1000L, "draw_end_resume_h5")
    }
}
