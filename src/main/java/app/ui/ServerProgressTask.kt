/*
 * Polls a server-side generation job until it reports success or failure, then returns the
 * collected result as a GeneralI2VServerProgressTaskOutput. runTask parses the input and records a
 * GET_STATUS child through handleTaskDetail. It then loops: each round calls requestProgress, or
 * requestProgressMock when forceTasksSuccess is set, and both pass the matching TaskDetail through
 * reportOrRun into handleDetail. handleDetail updates progress, and on job status 3 it fills
 * outputUrl, resultType, outputs and resultExtra, which runTask copies into its return value.
 * isTimedOut and shouldPause decide whether a round waits, skips the request or ends with a
 * server-side cancel.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AICreationGenerateConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCResultUrl
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIGCTaskResult
import com.ss.android.ugc.aweme.aigc.asynctask.net.TaskDetail
import com.ss.android.ugc.aweme.aigc.asynctask.net.TasksDetailResponse
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class ServerProgressTask : BaseAigcTask<TaskInput, GeneralI2VServerProgressTaskOutput>() {
    private val api = AigcTaskRepository()
    /**
     * First URL of the first result from a status-3 detail; it stays empty until then, and an
     * empty value there is treated as failure.
     */
    private var outputUrl = ""
    override val taskType: String = TaskType.POLLING.type
    private var resultType = AIGCResultType.VIDEO
    /**
     * Filled with one entry per result URL when status 3 arrives; it is never cleared, so it only
     * grows.
     */
    private val outputs: MutableList<AIGCServerTaskOutput> = mutableListOf()
    private var resultExtra = ""
    /**
     * Read once on first access; the timeout, pause and mock decisions all use this same snapshot.
     */
    private val experimentConfig by lazy { AICreationGenerateConfigExp.getConfig() }

    override fun getTaskName(): String {
        return TaskName.AI_CREATION_SERVER_PROGRESS.typeName
    }

    override fun getExtraParams(): TaskDbExtraParams {
        return PollingSubTaskParams(
            serverTaskId = taskInfo.serverTaskId,
            progress = taskInfo.progress,
            remainTime = taskInfo.remainTime,
            taskLogId = taskInfo.logExtra.taskLogId
        )
    }

    override suspend fun reportError(
        errorCode: Int,
        errorMsg: String,
        errorSource: String,
        failReasonMsg: String?
    ) {
        // Base reporting runs first; the quota service is told only when it exists and taskInfo
        // carries a non-null source, otherwise the return skips that call.
        super.reportError(errorCode, errorMsg, errorSource, failReasonMsg)
        val quotaService = getAIQuotaService()
        if (quotaService != null) {
            val source = taskInfo.source ?: return
            quotaService.onTaskError(source)
        }
    }

    private suspend fun handleTaskDetail(input: GeneralI2VServerProgressTaskInput?) {
        // An already FINISHED or CANCELED task gets no new GET_STATUS child and no start report.
        if (checkStatus(listOf("FINISHED", "CANCELED"))) return

        val source = input?.source
        // A null input or an empty serverTaskId falls back to the id already held in taskInfo.
        val id = input?.serverTaskId?.takeIf { it.isNotEmpty() } ?: taskInfo.serverTaskId
        val parentInput = input?.commonParentTaskInput

        // Parent id, scene and parent log id default to empty strings when the input or its
        // commonParentTaskInput is absent.
        val childInfo = taskInfo.copy(
            executorType = "ASYNC",
            subTask = "GET_STATUS",
            status = "STARTED",
            source = source,
            parentId = input?.commonParentTaskInput?.resourceId ?: "",
            serverTaskId = id,
            logExtra = taskInfo.logExtra.copy(
                scene = input?.commonParentTaskInput?.entranceScene ?: "",
                parentTaskLogId = parentInput?.creationId ?: ""
            )
        )
        dispatchChild(childInfo)
        this.parentInput = parentInput
        reportStartAsync()
    }

    override suspend fun runTask(taskInput: TaskInput): GeneralI2VServerProgressTaskOutput {
        super.runTask(taskInput)
        logInput(taskInput)
        // handleTaskDetail accepts a null input here, so the loop still polls with taskInfo's own
        // serverTaskId.
        val input = taskInfo.param.fromJson(GeneralI2VServerProgressTaskInput::class.java)

        handleTaskDetail(input)

        /*--------- polling request start ---------*/
        var progress = 0
        // The loop runs while progress is below 100 and status is STARTED; for example, mock
        // rounds read 40, then 80, then 100 and break.
        while (progress < 100 && taskInfo.status == "STARTED") {
            if (experimentConfig.forceTasksSuccess) {
                requestProgressMock()
                progress = taskInfo.progress
                if (progress >= 100) {
                    break
                }
            } else {
                requestProgress(taskInfo.serverTaskId)
                progress = taskInfo.progress
                if (progress >= 100) {
                    break
                }
            }
            // Checked every round; when the limit has passed, isTimedOut has already cancelled and
            // reported, so the delay is skipped and the status condition is re-tested at once.
            val isTimeout = isTimedOut()
            if (!isTimeout) {
                delay(getDelayInterval(taskInfo.remainTime))
            }
        }
        /*--------- polling request end ---------*/

        if (!checkStatus(listOf("FINISHED", "CANCELED", "FAILED"))) {
            // Reached when the loop ended with a status outside FINISHED, CANCELED and FAILED, for
            // example progress at 100 while status still reads STARTED.
            reportError(
                -47374,
                "unknown polling interrupted, taskInfo=$taskInfo",
                ErrorCategory.CLIENT_BUSINESS.value,
                null
            )
        }

        // On failure result stays empty and outputs may be empty; callers should read status and
        // statusCode first.
        return GeneralI2VServerProgressTaskOutput(
            status = taskInfo.status,
            statusCode = taskInfo.errorCode,
            statusMessage = taskInfo.errorMsg,
            errorSource = taskInfo.logExtra.errorSource,
            failReasonMsg = taskInfo.failReasonMsg,
            result = outputUrl,
            resultType = resultType,
            resultInfo = outputs,
            resultExtra = resultExtra
        )
    }

    private suspend fun logInput(taskInput: TaskInput) {
        if (taskInput is GeneralI2VServerProgressTaskInput) {
            // Only this input type is logged to the child record; other TaskInput values are
            // ignored.
            dispatchChild(taskInfo.copy(log = taskInput.toJson() ?: ""))
            logInfo("GeneralI2VServerProgressTaskInput $taskInput")
        }
    }

    private suspend fun isTimedOut(): Boolean {
        // While paused the task never times out, but elapsed time still counts from createdAt, so
        // the first check after resuming can expire immediately.
        if (shouldPause()) {
            return false
        }
        // The value is used as seconds: a pollingLimitMinutes of 10 gives 600, which is compared
        // against 600 000 ms of elapsed time.
        val timeout = taskStatusHolder?.getTimeoutMillis() ?: TimeUnit.MINUTES.toSeconds(
            experimentConfig.pollingLimitMinutes.toLong()
        )
        if ((System.currentTimeMillis() - taskInfo.createdAt <= timeout * 1000)) {
            return false
        }
        ToolsLog.info(
            AigcLogTags.TASK, "ProgressTask", "time out, limit=$timeout second"
        )
        // The server job is cancelled before the -47369 error is reported, and true tells runTask
        // to skip its delay.
        api.cancelTask(taskInfo.serverTaskId)
        reportError(
            -47369,
            "time out, limit=$timeout second",
            ErrorCategory.CLIENT_BUSINESS.value,
            null
        )
        return true
    }

    private suspend fun reportOrRun(
        statusCode: Int,
        statusMsg: String,
        errorSource: String?,
        failReasonMsg: String,
        block: suspend () -> Unit
    ) {
        // Status 0 runs the block; any other code is reported, with getErrorSource as the source
        // when the response gives none.
        if (statusCode == 0) {
            block()
        } else {
            reportError(statusCode, statusMsg, errorSource ?: statusCode.getErrorSource(), failReasonMsg)
        }
    }


    @Suppress("MagicNumber")
    private suspend fun handleDetail(detail: TaskDetail) {
        val statusMapper = taskStatusHolder
        val mappedStatus = detail.jobStatus
        // Without a status holder the current progress is kept unchanged.
        val progress = statusMapper?.mapProgress(detail.completePercentage, mappedStatus, taskInfo.progress) ?: taskInfo.progress
        // Statuses 1 and 2 only update progress and remaining time, status 2 also setting
        // resultType 2 in logExtra; 3 is success; every other value is reported as an error using
        // the status itself as the code.
        when (mappedStatus) {
            1 -> {
                dispatchChild(
                    taskInfo.copy(progress = progress, remainTime = detail.waitingTime)
                )
            }

            2 -> {
                dispatchChild(
                    taskInfo.copy(
                        progress = progress,
                        remainTime = detail.waitingTime,
                        logExtra = taskInfo.logExtra.copy(resultType = 2)
                    )
                )
            }

            3 -> {
                // Missing results or URLs at either index give an empty string, which is reported
                // as an error just below.
                outputUrl =
                    detail.results.getOrNull(0)?.resultUrls?.getOrNull(0)?.originalUrl ?: ""
                resultType = detail.results.firstOrNull()?.resultType ?: AIGCResultType.VIDEO

                // output is null means failed
                if (outputUrl.isEmpty()) {
                    reportError(
                        -47370,
                        "output url null, statusMessage=${detail.statusMessage}",
                        ErrorCategory.SERVER_BUSINESS.value,
                        detail.failReasonMsg
                    )
                    return
                }

                // Every URL of the first result is added, and a null originalUrl or thumbnailUrl
                // becomes an empty string.
                detail.results.getOrNull(0)?.resultUrls?.forEach {
                    val taskOutput = AIGCServerTaskOutput(
                        output = it.originalUrl ?: "",
                        thumbnailUrl = it.thumbnailUrl ?: ""
                    )
                    outputs.add(taskOutput)
                }
                resultExtra = (detail.results.getOrNull(0)?.extra) ?: ""
                // The success report goes out before the FINISHED child with progress 100 is
                // dispatched.
                reportMobResult(success = true)
                dispatchChild(taskInfo.copy(status = "FINISHED", progress = 100))
            }

            else -> {
                reportError(
                    mappedStatus,
                    detail.statusMessage,
                    mappedStatus.getErrorSource(),
                    detail.failReasonMsg
                )
            }
        }
    }

    // Simulates server progress when forceTasksSuccess is enabled
    private suspend fun requestProgressMock(): Int {
        val serverTaskId = taskInfo.serverTaskId
        logInfo("requestProgress request: $serverTaskId")
        // Progress advances by 40 and is capped at 100: 0, 40, 80, then 100 instead of 120.
        val tempProgress = (if (taskInfo.progress + 40 > 100) 100 else taskInfo.progress + 40)
        // Below 100 a status-2 detail is built; at 100 a status-3 detail with one fixed video URL
        // is built, which ends the loop through handleDetail.
        val response = if (tempProgress < 100) {
            val waitingDetail = TaskDetail(serverTaskId, 2, tempProgress)
            TasksDetailResponse(listOf(waitingDetail), statusCode = 0, statusMsg = "success")
        } else {
            val mockResultType = AIGCResultType.VIDEO
            TasksDetailResponse(
                taskStatuses = listOf(
                    TaskDetail(
                        serverTaskId, 3, tempProgress,
                        results = listOf(
                            AIGCTaskResult(
                                listOf(
                                    AIGCResultUrl(
                                        originalUrl = "https://media.example/obj/sample-obj/ai_live_photo_intro.mp4",
                                        thumbnailUrl = "https://media.example/obj/sample-obj/ai_live_photo_intro.mp4"
                                    )
                                ),
                                null,
                                mockResultType,
                                null,
                                null,
                                null
                            )
                        )
                    )
                ),
                statusCode = 0,
                statusMsg = "success"
            )
        }
        logInfo("requestProgress response: $response")
        // taskLogId is overwritten with the response's imprId, which may be null.
        taskInfo.logExtra.taskLogId = response.logPb?.imprId
        val detail = response.taskStatuses.firstOrNull { it.taskId == serverTaskId }
        reportOrRun(
            response.statusCode ?: -1,
            response.statusMsg ?: "",
            response.errorSource,
            detail?.failReasonMsg ?: ""
        ) {
            // A response without a detail for this id falls back to a default TaskDetail, which
            // then goes through handleDetail's status switch.
            handleDetail(detail ?: TaskDetail())
        }
        logInfo("requestProgressMock: $tempProgress")
        return tempProgress
    }

    override suspend fun pauseTask() {
        // The cancel is reported locally before the server job is cancelled.
        reportCancelTask()
        api.cancelTask(taskInfo.serverTaskId)
    }

    private suspend fun requestProgress(serverTaskId: String) {
        // An empty id is reported as -47373 and no request is made.
        if (serverTaskId.isEmpty()) {
            reportError(
                -47373,
                "polling serverTaskId is empty",
                ErrorCategory.CLIENT_BUSINESS.value,
                null
            )
            return
        }
        logInfo("requestProgress request: $serverTaskId")
        // A paused round only logs, and the caller still waits before the next round.
        if (shouldPause()) {
            logError("requestProgress pauseStatus, background=${isBackground()}, network=${getNetworkStatus()}, task_status=${taskInfo.status}")
            return
        }
        val response = api.getTaskDetail(listOf(serverTaskId), true)
        logInfo("requestProgress response: $response")
        // A null response leaves progress unchanged, so the next round retries.
        if (response == null) return
        // A non-zero status code is not reported as an error here; it only checks the time limit,
        // so failing responses are retried until timeout.
        if (response.statusCode != 0) {
            isTimedOut()
            return
        }
        val detail = response.taskStatuses.firstOrNull { it.taskId == serverTaskId }
        reportOrRun(
            response.statusCode ?: -1,
            response.statusMsg ?: "",
            response.errorSource,
            detail?.failReasonMsg ?: ""
        ) {
            handleDetail(detail ?: TaskDetail())
        }
    }

    private fun getDelayInterval(remainTime: Long?): Long {
        // Without a status holder the interval comes from a setting in seconds, defaulting to 5,
        // which gives 5000 ms.
        return taskStatusHolder?.getPollingIntervalMillis(remainTime) ?: TimeUnit.SECONDS.toMillis(SettingsManager.getInstance().getValueSafely("aigc_offline_process_polling_interval_seconds", 5).toLong())
    }

    private fun shouldPause(): Boolean {
        // Polling pauses on a weak network only when the experiment enables that, and always
        // pauses in the background or when no network is available.
        return (experimentConfig.disablePollingIfWeakNetwork
                && networkStateService.isWeakNetwork())
                || isBackground()
                || !isNetworkAvailable()
    }
}
