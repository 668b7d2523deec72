package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.UpdateAIGCTaskStatusResponse

/**
 * Applies the entry of [response] whose task id matches [taskId].
 */
class TaskProgressLookup(
    private val response: UpdateAIGCTaskStatusResponse,
    private val runner: I2VServerTaskRunner,
    private val taskId: String
) {
    // Returns null when the response holds no entry for the task.
    suspend operator fun invoke(): Unit? {
        TraceSection.begin("I2VServerTask@7088.requestProgress$2")
        // Only the first entry with a matching id is applied; later entries with the same id are
        // ignored, and no match yields null.
        val result = response.data.taskDetailList.firstOrNull { it.taskId == taskId }?.let { task ->
            runner.applyTaskDetail(task)
            Unit
        }
        TraceSection.end("I2VServerTask@7088.requestProgress$2")
        return result
    }
}
