/*
 * Runs one scheduler task, moving its entry in scheduler.states from RUNNING to a final status. A
 * thrown error is stored in scheduler.errors and becomes a FAILED result. In finally, a SUCCESS
 * state goes to TaskScheduler8.onTaskDone with the mutex, and any other state goes to
 * skipDependents.
 */
package app.ui

class TaskRunJob(
    private val task: TaskDefinition<Any>,
    private val onStart: ((StickerEventKey) -> Unit)?,
    private val scheduler: TaskScheduler8<Any>,
    private val value: Any?,
    private val onDone: ((TaskRunResult) -> Unit)?,
    private val mutex: SuspendDataSink,
) {
    suspend fun run() {
        TraceLogger.begin("SocialAsyncTaskScheduler@5632.start\$runTasks\$job\$1")
        onStart?.invoke(task.key)
        // Set before the body starts, so states shows the task as in progress while it runs.
        scheduler.states[task.key] = LoadStatus10.RUNNING
        val payload = TaskPayload(value, scheduler.scope)
        val startedAt = System.currentTimeMillis()
        var runResult: TaskRunResult? = null
        try {
            val timeout = task.timeoutMillis
            val result =
                if (timeout != null && timeout > 0L) {
                    withTimeout(timeout) { task.run(payload) }
                } else {
                    task.run(payload)
                }
            scheduler.states[task.key] = result.status
            runResult = result
        } catch (throwable: Throwable) {
            scheduler.states[task.key] = LoadStatus10.FAILED
            scheduler.errors[task.key] = throwable
            // Error code 1001 marks a TimeoutException2, and 1002 marks any other throwable.
            runResult =
                TaskRunResult(
                    key = task.key,
                    status = LoadStatus10.FAILED,
                    error = throwable,
                    errorCode = if (throwable is TimeoutException2) 1001 else 1002,
                )
        } finally {
            // Duration is measured on failure too, but it is stored only when a result exists.
            val duration = System.currentTimeMillis() - startedAt
            runResult?.durationMillis = duration
            // Dispatch also runs when recording a failure throws; a placeholder result is used then.
            if (scheduler.states[task.key] == LoadStatus10.SUCCESS) {
                // The branch follows the stored state, not the returned result, so a body
                // returning SKIPPED goes to skipDependents.
                TaskScheduler8.onTaskDone(
                    onDone,
                    mutex,
                    scheduler,
                    runResult ?: TaskRunResult(task.key, LoadStatus10.SUCCESS),
                )
            } else {
                TaskScheduler8.skipDependents(
                    scheduler,
                    onDone,
                    runResult
                        ?: TaskRunResult(task.key, LoadStatus10.FAILED),
                )
            }
        }
        TraceLogger.end("SocialAsyncTaskScheduler@5632.start\$runTasks\$job\$1")
    }
}
