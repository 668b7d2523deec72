/*
 * Shows the clone result by reading the clone state on the work dispatcher. Any state other than
 * COMPLETED opens the exit dialog. COMPLETED tracks a stop event, closes the panel and sets
 * finishPending.
 */
package app.ui

import com.mammon.audiosdk.enums.SAMICoreVopState
import kotlinx.coroutines.withContext

class ShowCloneResultCoroutine(private val view: InstantCloneView) {
    suspend fun run() {
        TraceLogger.begin("InstantVoiceCloneView@888c.show\$1\$1\$1")

        val clonePageStatus = withContext(CoroutineDispatchers.workContext) {
            ShowStateCoroutine()
        }
        if (clonePageStatus != SAMICoreVopState.COMPLETED.value) {
            view.showExitDialog()
        } else {
            val currentPage = view.page
            val fragment = view.recordFragment
            // recordState falls back to 1 when there is no record fragment.
            AgreementTracker.trackStop(fragment?.recordState ?: 1, currentPage)
            view.instantClonePanelAbility?.closePanel()
            view.finishPending = true
        }
        TraceLogger.end("InstantVoiceCloneView@888c.show\$1\$1\$1")
    }
}
