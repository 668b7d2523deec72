/*
 * Takes a snapshot of the scene while holding the view model's mutex, copies the snapshot's new
 * creative info into the scene and its creative model, and saves a draft from the snapshot. If the
 * repository reports that the save failed, the async task for that creation id is cancelled.
 * IOExceptions from the save are logged and reported, not rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import java.io.IOException

suspend fun suspend_saveDraftWithImageInputOnlyAtomic_2(aigcViewModel: AIGCOfflineProcessingViewModel, scene: ShortVideoContext?, userId: AIGCOfflineState) {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithImageInputOnlyAtomic\$2")
    // Snapshot and draft save run under the view model's lock so they happen as one step
    val mutex = aigcViewModel.lock
    // Null owner, so the lock carries no owner identity.
    mutex.lock(null)
    try {
        val snapshot = aigcViewModel.createSnapshot(scene, userId)
        // With no snapshot, nothing is written or saved, but the mutex is still released.
        if (snapshot != null) {
            // Both copies get the new info before saving, so the scene and its creative model
            // agree.
            scene?.creativeInfo = snapshot.newCreativeInfo
            scene?.creativeModel?.creativeInfo = snapshot.newCreativeInfo
            try {
                val originalCreationId = snapshot.originalCreationId
                if (originalCreationId != null) {
                    val aigcOfflineModelRepository = aigcViewModel.repository
                    // An empty URI list saves an empty string as the image.
                    val firstOrNull = snapshot.imageUri.firstOrNull() ?: ""
                    if (!aigcOfflineModelRepository.saveDraft(originalCreationId, firstOrNull, snapshot.stashedModel, snapshot.stashedCreativeModel)) {
                        AigcLog.logDebug(AigcLogTags.DEFAULT.tag, "save draft failed, cancelTaskByCreationId ${snapshot.originalCreationId}")
                        // With no asyncTaskManager, nothing is cancelled.
                        aigcViewModel.asyncTaskManager?.cancelTaskByCreationId(snapshot.originalCreationId)
                    }
                }
            } catch (e: IOException) {
                AigcLog.logError("AIGCGenerationComponent", e.toString())
                ErrorReporter.report(e)
            }
        }
    } finally {
        // Runs on every exit, including exceptions other than IOException.
        mutex.unlock(null)
    }
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithImageInputOnlyAtomic\$2")
}
