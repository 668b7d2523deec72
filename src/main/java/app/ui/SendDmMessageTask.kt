/*
 * Runs a task that turns a serialized social model into a result string through the editor
 * service, then reports the outcome. runTask saves typed input as JSON and takes the typed input
 * either directly or by parsing the stored param. It then marks the task STARTED, reports the
 * start, and parses dmMessageParams into an AIGCSocialModel. Only the AI_THEATER source asks the
 * editor for a result; every other source yields null. finishWithMessageId either marks the task
 * FINISHED and reports success, or reports error 7014 when the result is null or empty.
 * dmMessageResult is the state shared with extraParams, so it is set before each finish.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.SendDMMessageTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.SendDMMessageTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import java.util.Date

internal class SendDmMessageTask : BaseAigcTask<TaskInput, SendDMMessageTaskOutput>() {
    /**
     * Read by extraParams, so events carry whatever value is set here at the time they are
     * reported.
     */
    private var dmMessageResult: String? = null

    override val scene: String = SceneType.FAKE_DM_MESSAGE.type

    override suspend fun runTask(taskInput: TaskInput): SendDMMessageTaskOutput? {
        super.runTask(taskInput)
        logTaskInput(taskInput)

        // Input passed in already typed is used first; otherwise the JSON stored in taskInfo.param
        // is parsed. If both give null, the task returns no output.
        val typedInput = taskInput as? SendDMMessageTaskInput
            ?: TaskGsonUtils.parseJson<SendDMMessageTaskInput>(taskInfo.param, SendDMMessageTaskInput::class.java)
        if (typedInput == null) {
            return null
        }
        reportTaskStart(typedInput)

        // When parsing gives no model, the result is cleared and error 7014 is reported before an
        // output with a null result is returned.
        val creationInput = TaskGsonUtils.parseJson<AIGCSocialModel>(
            typedInput.dmMessageParams.orEmpty(),
            AIGCSocialModel::class.java
        ) ?: run {
            dmMessageResult = null
            finishWithMessageId(dmMessageResult)
            return SendDMMessageTaskOutput(
                taskInfo.status,
                taskInfo.errorCode,
                "",
                taskInfo.logExtra.errorSource,
                dmMessageResult,
            )
        }

        // A missing feature holder or editor service also leaves the result null, which later
        // counts as failure.
        dmMessageResult = when (typedInput.source) {
            Source.AI_THEATER -> {
                // The model is copied with the parent task id and the creation id, or an empty
                // string when no parent input exists.
                FeatureServiceHolder.get()?.editorService?.let { editor ->
                    editor.getSocialDescription(
                        AIGCSocialModel.copyWithDefaults(
                            creationInput,
                            null,
                            null,
                            null,
                            taskInfo.parentTaskId,
                            typedInput.commonParentTaskInput?.creationId.orEmpty()
                        )
                    )
                }
            }
            else -> null
        }

        finishWithMessageId(dmMessageResult)
        return SendDMMessageTaskOutput(
            taskInfo.status,
            taskInfo.errorCode,
            "",
            taskInfo.logExtra.errorSource,
            dmMessageResult,
        )
    }

    private suspend fun reportTaskStart(input: SendDMMessageTaskInput) {
        // A task that is already FINISHED or CANCELED is neither marked STARTED nor re-reported.
        if (checkStatus(listOf("FINISHED", "CANCELED"))) {
            return
        }
        val updatedInfo = taskInfo.copy(
            status = "STARTED",
            startedAt = Date().time,
            source = input.source,
            logExtra = taskInfo.logExtra.copy(
                creationId = input.commonParentTaskInput?.creationId.orEmpty(),
                entranceScene = input.commonParentTaskInput?.entranceScene.orEmpty()
            )
        )
        updateTaskInfo(updatedInfo)
        // Must be set before reportStartAsync so buildLogParams picks up the job type.
        parentInput = input.commonParentTaskInput
        reportStartAsync()
    }

    private suspend fun logTaskInput(taskInput: TaskInput) {
        // Only typed input is saved as param JSON; that stored JSON is what runTask parses when it
        // is given input that is not typed.
        if (taskInput is SendDMMessageTaskInput) {
            val inputJson = TaskGsonUtils.toJson(taskInput)
            updateTaskInfo(taskInfo.copy(param = inputJson.orEmpty()))
            logInfo("SendDMMessageTaskInput $taskInput")
        }
    }

    private suspend fun finishWithMessageId(messageId: String?) {
        // A null or empty result reports client error 7014 instead of finishing; an empty string
        // from the editor fails the same way.
        if (messageId.isNullOrEmpty()) {
            reportError(7014, "message_id null", ErrorSourceType.CLIENT_SDK_DM.value, null)
            return
        }
        // The status is set to FINISHED before the success event is sent.
        updateTaskInfo(taskInfo.copy(status = "FINISHED"))
        reportMobResult(true)
    }

    override fun getTaskType(): String {
        return AiCreationTaskType.AI_CREATION_FAKE_DM_MESSAGE.typeName
    }

    /**
     * Built on every read, so each event reflects the current dmMessageResult.
     */
    override val extraParams: ExtraJsonProvider
        get() = DmTaskExtraParams(dmMessageResult)
}
