/*
 * Records a create-task response on the task: progress is set to 10 either way, and the task id is
 * replaced only when the response carries a non-null id.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.net.AutoCutAgentCreateTaskResponse

internal suspend fun stepRequestServer(response: AutoCutAgentCreateTaskResponse, task: AutoCutServerTask2) {
    TraceLogger.begin("AutoCut2MAETask@5514.stepRequestServer\$2")
    val res = response.res
    val taskId = res?.taskId
    if (taskId != null) {
        task.updateInfo(
            task.taskInfo.copy(progress = 10, taskId = taskId))
    } else {
        task.updateInfo(task.taskInfo.copy(progress = 10, taskId = task.taskInfo.taskId))
    }
    TraceLogger.end("AutoCut2MAETask@5514.stepRequestServer\$2")
}
