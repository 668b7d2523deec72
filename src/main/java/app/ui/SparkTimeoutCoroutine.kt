/*
 * Waits for the popup's trigger timeout, then posts a spark_time_out event to the listener.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun waitForSparkTimeout(popup: DynamicPopupHolder, listener: PopupLoadListener) {
    delay(popup.popupInfo.triggerTimeout)
    popup.postPopupEvent(listener, "spark_time_out", true)
}
