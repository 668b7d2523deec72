/*
 * Stops the controller whenever it is disabled, and on enabling starts the next item only if none
 * is current yet.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController

internal suspend fun TakoAutoPlayController.startCoroutine() {
    TraceLogger.begin("TakoAutoPlayController@e714.start\$1")
    config.enabledFlow
        .collect { enabled ->
            if (!enabled) {
                stop()
            } else {
                if (currentItem == null) {
                    next()
                }
            }
        }
}
