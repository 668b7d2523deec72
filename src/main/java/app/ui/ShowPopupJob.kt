/*
 * Shows the profile recommendation popup after a one-second delay.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun showPopupJob() {
    delay(1000L)
    ProfileRecPopupManager.getInstance().showPopup()
}
