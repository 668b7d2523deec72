/*
 * Saves a copy of the edit model as a new draft under newId. It first writes the NLE data file,
 * then saves asynchronously. On a non-null save result it binds the task id to newId, records the
 * save result against an activity and logs the duration. A null result is only logged.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal suspend fun saveDraftWithNewCreationIdBeforePublish(
    scene: String,
    newModel: VideoPublishEditModel,
    newId: String,
    from: Int,
    taskId: String,
    context: Context?,
    startSaveTime: Long,
) {
    /**
     * 保存draft到草稿箱
     */
    val newDraft = EditModelFactory(scene)
        .buildDraft(newModel)
    // The file is written before the async save, and only when both the path and the data are
    // non-empty.
    if (!newModel.creativeModel.nleInfoModel.nleDataPath.isNullOrEmpty() && !newModel.nleData.isNullOrEmpty()) {
        DraftFileSaver.saveDraftFile(newModel.creativeModel.nleInfoModel.nleDataPath, newModel.nleData ?: "")
    }
    ServiceLocator.get()
        .publishDraftService()
        .saveDraftAsync(newModel, newDraft, newId, scene)
        ?.let {
            // Binding ties taskId to the new draft id and happens only after a successful save.
            AsyncTaskManagerProvider.get()?.bindTask(taskId, newId)

            // Without a given context, fall back to the top holder's host context
            val topActivity = if (context == null) {
                ActivityStack.topHolder()?.hostContext?.findActivity()
            } else {
                context.findActivity()
            }
            AiLivePhotoDraftHelper.recordSaveResult(
                source = from,
                activity = topActivity
            )
            // The duration runs from the caller-supplied startSaveTime to now.
            ToolsLog.e(
                AiAliveLogger.TAG,
                "AILiveDraftHelper",
                "saveDraftWithNewCreationIdBeforePublish success，from=$from, duration=${(System.currentTimeMillis() - startSaveTime)}"
            )
        } ?: ToolsLog.e(
        AiAliveLogger.TAG,
        "AILiveDraftHelper",
        "saveDraftWithNewCreationIdBeforePublish success，from=$from, copy fail"
    )
}
