/*
 * Combines the data-loaded flow with the page-selected-time flow and logs every pair. An extra log
 * marks each pair where data is loaded and a selection time exists.
 */
package app.ui

import kotlinx.coroutines.flow.combine

private suspend fun ChooseAiContentFragment.setupMobEnterFlow() {
    TraceBridge.begin("ChooseAiContentFragment@d5f4.setupMobEnterFlow$1")
    combine(
        initialDataLoadedFlow,
        pageSelectedTimeFlow
    ) { isLoaded, selectedTime ->
        isLoaded to selectedTime
    }.collect { (isLoaded, selectedTime) ->
        logi("mob-trace dataLoaded=$isLoaded pageSelectedTime=$selectedTime")

        // combine emits only after both flows have produced a value, and again on each later
        // change of either one.
        if (isLoaded && selectedTime != null) {
            logi("mob-触发enter_preview_page触发敢点")
        }
    }
    TraceBridge.end("ChooseAiContentFragment@d5f4.setupMobEnterFlow$1")
}
