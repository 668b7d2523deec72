/*
 * Saves the AIGC offline processing session's current edit model as a draft. It suspends until the
 * session holder supplies the edit model, replaces the model's aigcOfflineModel with an updated
 * copy, and reports the edit page. It then converts the model to a draft and saves it through the
 * publish draft service under a fresh task id. A non-null save result removes the matching async
 * task, and publishVisibility(true, true) runs last.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class SaveDraftWithCurrentModelSuspend(private val model: AIGCOfflineProcessingViewModel) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithCurrentModel$2")
        val sessionHolder = model.sessionHolder
        // With no session holder, the trace is closed and nothing is saved; publishVisibility is
        // not called either.
        if (sessionHolder == null) {
            TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithCurrentModel$2")
            return
        }
        // The coroutine stays suspended until requestEditModel invokes its callback, or until the
        // coroutine is cancelled.
        val editSession = suspendCancellableCoroutine<VideoPublishEditModel> { continuation ->
            sessionHolder.requestEditModel { continuation.resume(it) }
        }

        val creativeModel = editSession.creativeModel
        // The copy is written back before the draft is built, so the saved draft carries the
        // updated offline model.
        creativeModel.aigcOfflineModel = AIGCOfflineModel.`copyWith$default`(
            creativeModel.aigcOfflineModel, false, false, false, 0, 0, null, false, true, null, false, -1, 7679
        )
        SaveDraftReporter.reportEditPage(
            editSession,
            "video_shoot_page",
            null,
            false,
            false,
            "",
            null,
            null,
            null
        )
        val draft = EditModelFactory("").toDraft(editSession)
        // The creation id is read before saving because, together with the new task id, it
        // identifies the task to remove.
        val creationId = editSession.getCreationId()
        // Each call generates a new task id.
        val taskId = CreativeIds.generateUuid()
        val result = ServiceLocator30.getInstance().getPublishDraftService().saveDraftAsync(
            editSession,
            draft,
            taskId,
            "aigc_offline_click_button"
        )
        // The task is removed only when the save returns a draft and the manager exists;
        // publishVisibility runs whatever the save result.
        if (result != null) {
            val task = model.asyncTaskManager
            task?.removeTask(creationId, taskId)
        }
        // finalize
        model.publishVisibility(true, true)
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.saveDraftWithCurrentModel$2")
    }
}
