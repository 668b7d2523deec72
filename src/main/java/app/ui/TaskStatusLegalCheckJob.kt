package app.ui

import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.guide.model.TaskInfo

/**
 * Coroutine job extracted from [BaseIncentiveTask].
 * Represents the "taskStatusLegalCheck" coroutine lambda.
 *
 * Passes the task and its target count to the revenue strategy service, if one is available.
 */
class TaskStatusLegalCheckJob(private val task: BaseIncentiveTask) {

    suspend fun execute() {
        TraceLogger.begin("BaseIncentiveTask@25a1.taskStatusLegalCheck\$1")
        // A failed service lookup is swallowed as a null service, so the update is skipped instead
        // of throwing.
        val strategyService = runCatching { ServiceLocator12.getService(IRevenueStrategyService::class.java) }.getOrNull()
        // The cast throws if taskInfo is not a TaskInfo.
        strategyService?.taskStatusHandler()?.updateTaskStatus(task, (task.taskInfo as TaskInfo).taskCompleteTargetNum)
        TraceLogger.end("BaseIncentiveTask@25a1.taskStatusLegalCheck\$1")
    }

}
