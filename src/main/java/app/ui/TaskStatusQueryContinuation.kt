// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * 任务状态查询后续协程
 *
 * 处理流程:
 *   1. 调用 ICreationAsyncTaskManager.queryBatchStatus
 *   2. 返回任务状态列表
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.asynctask.AsyncTaskManagerServiceImpl\$restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$taskStatus\$1", f = "AsyncTaskManagerServiceImpl.kt", l = [512], m = "invokeSuspend")
class TaskStatusQueryContinuation(
    val controller: AigcBannerController,
    val tasks: List<CreationAsyncTaskInfo>,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before queryBatchStatus is called and 1 after; any other value throws.
     */
    var label: Int = 0

    /**
     * Looks up the status of every task in tasks and returns the result directly, after a resume,
     * or as null without a task manager. The caller reads the result as a list matched to tasks by
     * index.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$taskStatus\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed start is rethrown, so no lookup is sent.
                result.getOrThrow()
                
                // 获取 TaskManager 并查询状态
                val taskManager = controller.asyncTaskManager
                // Stays null when there is no task manager; the caller then treats every task as
                // not ready.
                var statusResult: Any? = null
                if (taskManager != null) {
                    // The IDs are taken in the same order as tasks. For example, tasks [A, B]
                    // become [A.serverTaskId, B.serverTaskId], which keeps the returned statuses
                    // aligned by index.
                    val taskIds = tasks.map { it.serverTaskId }
                    // Set before the call so a resumption returns through branch 1.
                    label = 1
                    statusResult = taskManager.queryBatchStatus(taskIds, this)
                    if (statusResult === COROUTINE_SUSPENDED) {
                        // The trace section is ended before suspending; each return path ends it.
                        TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$taskStatus\$1")
                        return COROUTINE_SUSPENDED
                    }
                }
                
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$taskStatus\$1")
                return statusResult
            }
            1 -> {
                // The delivered status list is returned unchanged, or its failure is thrown.
                val finalResult = result.getOrThrow()
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$taskStatus\$1")
                return finalResult
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create makes a new copy holding the same controller and tasks, which is then started
        // with a success Unit result.
        return (create(p1, p2 as Continuation<*>) as TaskStatusQueryContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Carries over both controller and tasks, so the copy queries the same list.
        return TaskStatusQueryContinuation(controller, tasks, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
