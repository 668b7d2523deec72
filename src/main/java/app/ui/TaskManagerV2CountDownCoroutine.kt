/*
 * Starts a task countdown step through TaskManagerV2: a task in the enter state triggers a
 * task-start claim with the given source type, count, label and extra.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2

class TaskManagerV2CountDownCoroutine(
    private val task: BaseIncentiveTask,
    private val sourceType: Int,
    private val count: Int,
    private val label: String,
    private val extra: String
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("TaskManagerV2@3e9c.startTaskCountDown\$1")
        // Failures in getStatus or the claim are caught and dropped, so the trace closes and the
        // coroutine completes normally.
        runCatching {
            val status = task.getStatus()
            if (status == TaskStatus10.TASK_ENTER) {
                TaskManagerV2.claimReward(
                    NoticeType2.TASK_START,
                    sourceType,
                    count,
                    label,
                    extra,
                    false
                )
            }
        }
        TraceLogger.end("TaskManagerV2@3e9c.startTaskCountDown\$1")
    }


}
