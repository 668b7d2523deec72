/*
 * Saves an edit model as a draft under a given creation id and reports the outcome to callbacks.
 * If both an NLE data path and NLE data exist, the data is first written to that path. A null
 * result from the draft service counts as failure: it reports result 0 and posts onFailure. On
 * success it rebuilds the model from the saved draft, removes the async task keyed by draftId and
 * taskId, reports result 1 and posts onSuccess with the rebuilt model.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class SaveDraftWithNewCreationIdSuspend(
    private val creationId: String,
    private val model: VideoPublishEditModel,
    private val taskId: String,
    private val draftId: String,
    private val onFailure: () -> Unit,
    private val onSuccess: (VideoPublishEditModel) -> Unit
) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("EditExitController@7e76.saveDraftWithNewCreationId$2$1$2")

        // Convert model to draft
        val draft = EditModelFactory(creationId).toDraft(model)

        // Save NLE data if exists
        val nleDataPath = model.creativeModel.nleInfoModel.nleDataPath
        // Both values must be non-empty, so a set path with empty data writes no file.
        if (StringParser.isNotEmpty(nleDataPath) && StringParser.isNotEmpty(model.getNleData())) {
            val nleData = model.getNleData()
            DraftFileSaver.saveDraftFile(nleDataPath, nleData ?: "")
        }

        val draftService = ServiceLocator30.getInstance().getPublishDraftService()
        val editDraft: AwemeDraft? = draftService.saveDraftAsync(
            model,
            draft,
            taskId,
            creationId
        )

        // A null draft is the only failure signal checked here.
        if (editDraft == null) {
            // Draft save failed
            SaveDraftReporter.reportEditPage(model, "video_edit_page", null, false, false, "", null, null, null)
            SaveDraftReporter.reportSaveDraftResult(0, model, "video_edit_page", false, false)

            // Both callbacks are posted with zero delay through ThreadDispatchHelper instead of
            // being called directly.
            ThreadDispatchHelper.postDelayed(0L) { onFailure() }
        } else {
            // Draft saved successfully
            val savedModel = EditModelFactory(creationId).fromDraft(editDraft, false)

            // Remove async task
            val manager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.get()
            // The task is keyed by draftId, not creationId, together with taskId.
            if (manager != null) {
                manager.removeTask(draftId, taskId)
            }

            // Report success
            SaveDraftReporter.reportEditPage(savedModel, "video_edit_page", null, false, false, "", null, null, null)
            SaveDraftReporter.reportSaveDraftResult(1, savedModel, "video_edit_page", false, false)

            ThreadDispatchHelper.postDelayed(0L) { onSuccess(savedModel) }
        }

        TraceLogger.end("EditExitController@7e76.saveDraftWithNewCreationId$2$1$2")
    }
}
