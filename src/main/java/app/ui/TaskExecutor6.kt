/*
 * Runs tasks with a per-task timeout while allowing at most two to run at once, and turns
 * exceptions thrown by a task into a FailureResult4 instead of rethrowing them. executeTask first
 * checks isStarted, then polls until it claims a slot in currentConcurrency, runs the task, and
 * releases the slot in finally. The three AtomicLong counters are shared by all calls and are only
 * read for logging.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Task Executor — runs tasks with timeout,
 * concurrency control, and structured error handling
 */
class TaskExecutor6(
    private val executorId: String
) {
    /**
     * Must be true before executeTask is called, otherwise executeTask logs an error and throws
     * IllegalStateException.
     */
    var isStarted = false
    private val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher + JobFactory.create())

    // Concurrent execution count limit
    private val maxConcurrency = 2
    /**
     * Number of slots currently held; a call increments it when it leaves the wait loop and
     * decrements it in finally, so it stays between 0 and maxConcurrency.
     */
    private val currentConcurrency = AtomicInteger(0)

    // Statistics
    private val totalTasksExecuted = AtomicLong(0)
    private val successTasks = AtomicLong(0)
    private val failedTasks = AtomicLong(0)

    /**
     * Executes a single task
     *
     * @param task task to execute
     * @param taskResults mapping from dependency results: taskId -> ExtractionResult
     * @return task execution result
     */
    suspend fun executeTask(
        task: BaseTask4,
        taskResults: Map<String, ExtractionResult>
    ): ExtractionResult {
        if (!isStarted) {
            ToolsLog.error(logTag, "TaskExecutor", "${executorId}: TaskExecutor is not started, cannot execute task ${task.taskId}")
            throw IllegalStateException("TaskExecutor is not started")
        }

        val startTime = System.currentTimeMillis()
        val waitStartTime = System.currentTimeMillis()

        // Wait for available concurrency
        while (true) {
            val current = currentConcurrency.get()
            // compareAndSet succeeds only if no other caller changed the count since the get, so
            // two callers that both read 1 cannot both move it to 2; the one that fails loops and
            // tries again.
            if (current < maxConcurrency && currentConcurrency.compareAndSet(current, current + 1)) break
            // Polls every 10 ms rather than blocking, so a caller keeps waiting for as long as
            // both slots stay held.
            DelayHelper2.delay(10)
        }

        // Covers only the time spent waiting for a slot; startTime was taken at the same moment,
        // so the durations logged later also include this wait.
        val waitDuration = System.currentTimeMillis() - waitStartTime
        // Counted once a slot is taken, so total equals success plus failed plus tasks still
        // running.
        totalTasksExecuted.incrementAndGet()

        ToolsLog.info(logTag, "TaskExecutor", "${executorId}: starting task ${task.taskId} (${task.javaClass.simpleName}), " +
                "concurrency: ${currentConcurrency.get()}/$maxConcurrency, " +
                "wait: ${waitDuration}ms, " +
                "dependencies: ${task.dependencies.map { it.taskId }}")

        // A slot is held from here on, and the finally block releases it on every path, including
        // exceptions that are not caught here.
        return try {
            // Execute with timeout
            val result = TimeoutHelper.withTimeout(task.timeoutMs) {
                task.execute(taskResults)
            }

            val duration = System.currentTimeMillis() - startTime
            successTasks.incrementAndGet()

            ToolsLog.info(logTag, "TaskExecutor", "${executorId}: task ${task.taskId} completed successfully in ${duration}ms")
            result

        } catch (e: TimeoutException2) {
            // This catch comes before the generic one so that a timeout is wrapped in
            // FrameProcessException and gets the timeout flag in its metadata.
            val duration = System.currentTimeMillis() - startTime
            failedTasks.incrementAndGet()
            ToolsLog.error(logTag, "TaskExecutor", "${executorId}: task ${task.taskId} timeout after ${duration}ms (timeout: ${task.timeoutMs}ms)", e)

            val error = FrameProcessException("Task execution timeout", e)
            FailureResult4(
                exception = error,
                metadata = mapOfPairs(
                    Pair("executorId", executorId),
                    Pair("timeout", true),
                    Pair("duration", duration)
                )
            )
        } catch (e: Exception) {
            val duration = System.currentTimeMillis() - startTime
            failedTasks.incrementAndGet()
            ToolsLog.error(logTag, "TaskExecutor", "${executorId}: task ${task.taskId} failed after ${duration}ms", e)

            // The task's own exception is passed through unchanged, and its message, which may be
            // null, goes into the metadata.
            FailureResult4(
                exception = e,
                metadata = mapOfPairs(
                    Pair("executorId", executorId),
                    Pair("error", e.message),
                    Pair("duration", duration)
                )
            )
        } finally {
            // Release concurrency slot
            currentConcurrency.decrementAndGet()
            // Other concurrent calls may already have changed these counts, so the logged values
            // are not tied to this task alone.
            ToolsLog.info(logTag, "TaskExecutor", "${executorId}: task ${task.taskId} finished, " +
                    "concurrency: ${currentConcurrency.get()}/$maxConcurrency, " +
                    "stats: success=${successTasks.get()}, failed=${failedTasks.get()}, " +
                    "total=${totalTasksExecuted.get()}")
        }
    }

}
