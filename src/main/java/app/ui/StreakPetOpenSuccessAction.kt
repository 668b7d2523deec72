/*
 * Requests streak info for opening the pet panel on the caller's coroutine context, logs the step,
 * then hands the result to the panel on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StreakPetOpenSuccessAction(
    private val panel: StreakPetPanelOpener,
) {

    suspend fun run() {
        val requestStreaksInfoOpenStreakPetPanel =
            panel.requestStreaksInfoOpenStreakPetPanel(true)
        StreakPetLogger.logDebug("StreakPetLynxPanel requestStreaksInfoOpenStreakPetPanel onSuccess updateDataByJson")
        withContext(Dispatchers.Main) {
            panel.updateDataByJson(requestStreaksInfoOpenStreakPetPanel)
        }
    }
}
