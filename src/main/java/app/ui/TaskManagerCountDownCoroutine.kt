/*
 * Starts a task countdown step: if the task is in the enter state, it claims through TaskManager
 * with the task-start notice and the constructor's source type, count, label and extra.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager

class TaskManagerCountDownCoroutine(
    private val task: BaseIncentiveTask,
    private val sourceType: Int,
    private val count: Int,
    private val label: String,
    private val extra: String
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("TaskManager@9fc7.startTaskCountDown\$1")
        // runCatching swallows any exception from the status read or the claim, so the end trace
        // still runs.
        runCatching {
            val status = task.getStatus()
            // Other statuses skip the claim.
            if (status == TaskStatus10.TASK_ENTER) {
                TaskManager.claimReward(
                    NoticeType2.TASK_START,
                    sourceType,
                    count,
                    label,
                    extra,
                    false
                )
            }
        }
        TraceLogger.end("TaskManager@9fc7.startTaskCountDown\$1")
    }


}
