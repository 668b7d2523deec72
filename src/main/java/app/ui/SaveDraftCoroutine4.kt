package app.ui

import android.content.Context
import kotlinx.coroutines.withContext

/**
 * Saves the draft on [mainDispatcher] while a loading dialog is shown, then logs and reports
 * the outcome together with how long the save took.
 */
suspend fun AITheaterGenerationDraftComponent.saveDraftTask(context: Context) {
    TraceLogger.begin("AITheaterGenerationDraftComponent@85c0.saveDraft\$1")
    // The start time is taken before the dialog is built, so the duration includes showing it.
    val generationStartTime = System.currentTimeMillis()
    loadingDialog = createLoadingDialog(context)
    loadingDialog?.show()

    // This suspends until saveDraftInternal returns a Result, which is then reported whether it
    // succeeded or failed.
    val result = withContext(mainDispatcher) {
        TraceLogger.begin("AITheaterGenerationDraftComponent@85c0.saveDraft\$1\$finalResult\$1")
        val finalResult = saveDraftInternal()
        TraceLogger.end("AITheaterGenerationDraftComponent@85c0.saveDraft\$1\$finalResult\$1")
        finalResult
    }

    // Wall-clock milliseconds, e.g. started at 1000 and ended at 1350 gives 350.
    val generationTime = System.currentTimeMillis() - generationStartTime
    result.onSuccess {
        AppLogger.d("AIGCGenerationDraftComponent", "saveDraft success, duration=$generationTime")
    }.onFailure { throwable ->
        AppLogger.e("AIGCGenerationDraftComponent", "saveDraft fail, duration=$generationTime", throwable)
    }

    onSaveDraftFinished(result, generationTime)
    TraceLogger.end("AITheaterGenerationDraftComponent@85c0.saveDraft\$1")
}
