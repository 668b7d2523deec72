/*
 * After five seconds and awaitReady, tracks bootStartTime times 1000 as a Long.
 */
package app.ui

import kotlinx.coroutines.delay

class SparkPageFinishedDrawEndAlt {

    suspend fun onPageFinished(bootStartTime: Int) {
        delay(5000L)
        awaitReady()
        ShopTabLoader.track(bootStartTime * 1000L, "draw_end_resume_h5")
    }
}
