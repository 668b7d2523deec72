/*
 * Saves a draft under the given id, using the first directory entry or an empty string when the
 * list is empty. Nothing is saved when the id is null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import java.io.IOException

suspend fun suspend_saveDraftWithImageInputOnly_1_1(userId: String?, aigcViewModel: AIGCOfflineProcessingViewModel, modelDir: List<String>, model: AIGCOfflineModel, creativeModel: CreativeModel) {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithImageInputOnly\$1\$1")
    try {
        if (userId != null) {
            val aigcOfflineModelRepository = aigcViewModel.repository
            val firstOrNull = modelDir.firstOrNull() ?: ""
            // Unlike the atomic variant, this holds no lock, and the Boolean result is ignored.
            aigcOfflineModelRepository.saveDraft(userId, firstOrNull, model, creativeModel)
        }
    } catch (e: IOException) {
        AigcLog.logError("AIGCGenerationComponent", e.toString())
        ErrorReporter.report(e)
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithImageInputOnly\$1\$1")
}
