/*
 * Starts or resumes image-to-video generation for one editor slot. It reuses an earlier task only
 * when that task matches, otherwise it creates one. It then tags the slot with the task id and
 * either delivers a finished result, retries a failed task, or submits a new request. Cancellation
 * is checked before the listener hears of the start.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import kotlin.coroutines.coroutineContext

suspend fun AiLiveTaskHandler.startI2VTask(
    task: I2VRequest,
    slot: NLETrackSlot,
    index: Long,
    holder: EditorPlayerHolder,
    prompt: String
) {
    // Reuse the earlier task only while it still belongs to this prompt and can go on
    val recoverData = task.reuseTaskId?.let {
        // Inside this lambda, task is the stored task info, not the request parameter.
        getTaskManager()?.getTaskInfo(it)?.takeIf { task->
            task.status != "CANCELED" && task.prompt == prompt && task.step != "IMAGE_UPLOAD"
        }?.let {
            getTaskManager()?.recoverTask(it.taskId)
        }
    }
    val nleEditor = if (recoverData == null) getTaskManager()?.createTask(TaskType6.AI_LIVE_I2V) else recoverData
    if (nleEditor == null) {
        return
    }

    // A freshly created task is expected to have no stored info yet, so only that path pays the
    // quota check. A recovered task with info skips it.
    val taskInfo = getTaskManager()?.getTaskInfo(nleEditor.taskId)
    if (taskInfo == null && !checkQuota()) {
        return
    }

    MagicEffectSync.sync(slot)
    AIGCSlotUtils.setTaskId(slot, nleEditor.taskId)
    refreshEditor(getNleEditor())

    // A task that has already finished skips prompt application and submission and goes straight
    // to result handling.
    if (taskInfo?.status == "FINISHED") {
        handleTaskInfo(taskInfo, true)
        return
    }

    getAiLiveDataManager2()?.applyPrompt(editModel, task.promptModel, nleEditor.taskId, index)
    if (taskInfo?.status == "FAILED") {
        getTaskManager()?.retryTask(taskInfo.taskId)
    } else {
        getTaskManager()?.submitI2VTask(
            editParams = I2VTaskInput(
                creativeInfo = editModel.creativeInfo,
                editorPlayerHolder = holder,
                editor = getNleEditor(),
                aigcInputSlotId = slot.uuid,
                req = prompt,
                source = Source.EDIT_AI_LIVE_PHOTO,
                modelReqKey = task.promptModel.modelReqKey.let { taskManager ->
                    if (StringParser.isNotEmpty(taskManager) && taskManager != null) taskManager else DefaultModelKeyProvider.getDefault()
                },
                algoParam = task.promptModel.algoParam,
                extra = task.extra,
                timeoutThreshold = (SettingsManager2.getPrimaryProvider().getFloat(31744, "studio_story_ai_live_photo_wait_time_threshold", true, 5.0f) * 60).toLong(),
                isFirstFrame = editModel.creativeModel.aigcExtraModel.aiCreationId,
                imageUrl = task.originImagePath?.let {
                    listOf(it)
                } ?: emptyList(),
            ),
            task = nleEditor
        )
    }
    // This throws if the coroutine was cancelled, so the listener is not told of a start that will
    // not proceed.
    JobCanceller2.ensureActive(coroutineContext)
    listener?.onStart()
    if (getTaskManager()?.getCurrentTask() != null) {
        AiLiveStatusUpdater.updateStatus(
            creationId = editModel.creationId,
            isSuccess = false
        )
    }
}
