/*
 * Runs caller-submitted task lists as ordered pipelines, with a result cache in front and a fixed
 * pool of four executors behind. submitTaskGraph first records the tasks and their dependencies in
 * a shared TaskGraph. It then derives a cache key and returns a cached result if one exists, or
 * otherwise queues a TaskSchedulingRequest on a bounded channel and waits for its deferred. The
 * scheduling loop receives each request and handles it in its own child coroutine. That handler
 * runs the tasks in graph order on executors chosen round-robin, stops at the first failure,
 * caches the last result and completes both the tracked deferred and the submitter's deferred.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * TaskScheduler - Central scheduler for task graphs
 * Queues scheduling requests on a channel
 * Delegates execution to a round-robin TaskExecutor pool
 */
class TaskScheduler5 : CoroutineScope {

    /**
     * Because of SupervisorJob, a child that fails (handleSchedulingRequest rethrows its
     * exceptions) does not cancel this scope, the scheduling loop or other requests in flight.
     */
    override val coroutineContext: CoroutineContext = CoroutineDispatchers.defaultDispatcher + SupervisorJob()

    /**
     * Channel for incoming scheduling requests
     */
    private val requestChannel = Channel<TaskSchedulingRequest>(200)

    /**
     * Pool of TaskExecutors for parallel execution
     */
    private val executors = mutableListOf<TaskExecutor>()
    /**
     * The counter is shared by all requests running at once, so one request's tasks need not land
     * on consecutive executors; for example, a counter of 5 with 4 executors selects index 1.
     */
    private val roundRobinCounter = AtomicLong(0)

    /**
     * Task graph for dependency tracking
     */
    private val taskGraph = TaskGraph()

    /**
     * Result cache
     */
    private val resultCache = CoverResultCache.instance

    /**
     * Mutex for serializing scheduling operations
     */
    private val schedulingMutex = Mutex()

    /**
     * Stopped flag
     */
    private val isStopped = AtomicBoolean(false)

    /**
     * Metrics
     */
    private val totalTasksSubmitted = AtomicLong(0)
    /**
     * This counts only hits found by submitTaskGraph, not lookups made directly through
     * checkResultCache.
     */
    private val cacheHits = AtomicLong(0)

    /**
     * The pool size is fixed at four, and each executor is named after its index, from
     * TaskExecutor-0 to TaskExecutor-3.
     */
    init {
        ToolsLog.info(CoverRefactorLogger, TAG, "TaskScheduler initializing with ${4} executors")

        // Initialize executor pool
        for (i in 0 until 4) {
            executors.add(TaskExecutor("TaskExecutor-$i"))
        }

        // Start scheduling loop
        launch {
            // The loop only receives requests, and each received request is handled in a separate
            // child coroutine.
            processScheduling()
        }

        // Start all executors
        executors.forEach { executor ->
            executor.start()
            ToolsLog.info(CoverRefactorLogger, "TaskExecutor", "${executor.getExecutorId()}: TaskExecutor started with maxConcurrency: ${executor.getMaxConcurrency()}")
        }

        ToolsLog.info(CoverRefactorLogger, TAG, "TaskScheduler initialized successfully with ${executors.size} executors")
    }

    /**
     * Check result cache
     */
    suspend fun checkResultCache(requestKey: String): ExtractionResult? = try {
        // A true value from the settings provider turns the cache off, and the null returned makes
        // the caller treat the key as a miss.
        if (SettingsManager.getPrimaryProvider().getBoolean(31744, "studio_cover_extraction_disable_cache", true, false)) {
            ToolsLog.debug(CoverRefactorLogger, TAG, "checkResultCache: cache disabled, skipping check for key $requestKey")
            null
        } else {
            resultCache.lookup(null, requestKey)
        }
    } catch (exception: Exception) {
        // Any lookup failure becomes a miss, so a broken cache leads to re-execution instead of a
        // failed submission.
        ToolsLog.error(CoverRefactorLogger, TAG, "checkResultCache: error checking cache for key $requestKey", exception)
        null
    }

    /**
     * Handle scheduling request
     */
    suspend fun handleSchedulingRequest(request: TaskSchedulingRequest) {
        val startTime = System.currentTimeMillis()
        ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: start processing requestKey: ${request.requestKey}")

        // Register active request
        val timeout = request.request?.let {
            // The timeout is picked by the request's flags: useAI gives 60000 ms, extraInfo
            // without useAI gives 30000 ms, and anything else gives 15000 ms. For example, a
            // request with useAI false and extraInfo set gets 30000 ms, and a missing request gets
            // 15000 ms.
            if (it.useAI) 60000L
            else if (it.extraInfo != null) 30000L
            else 15000L
        } ?: 15000L

        // The returned deferred is completed with the same outcome as the submitter's deferred, on
        // both the success path and the exception path.
        val activeDeferred = resultCache.trackRequest(request.requestKey, timeout)

        try {
            // 1. Get topological execution order
            val taskIds = request.tasks.map { it.taskId }
            // The graph holds tasks from every earlier submission, so only this request's ids are
            // passed in.
            val order = taskGraph.getExecutionOrder(taskIds)

            ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: execution order: $order")

            // 2. Execute tasks in order
            var lastResult: ExtractionResult? = null
            var completedCount = 0
            val executedTasks = mutableMapOf<String, ExtractionResult>()

            for (taskId in order) {
                // Ids in the order that do not belong to this request are skipped.
                val task = request.tasks.find { it.taskId == taskId } ?: continue

                // Select executor (round-robin for load balancing)
                val executorIndex = (roundRobinCounter.getAndIncrement() % executors.size).toInt()
                val executor = executors[executorIndex]

                ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: executing task ${task.taskId} with ${executor.getExecutorId()}")

                // Execute task
                val taskStartTime = System.currentTimeMillis()
                // The executor is given the results of the tasks already run for this request,
                // keyed by task id.
                val result = executor.executeTask(task, executedTasks)
                val taskTime = System.currentTimeMillis() - taskStartTime

                // On failure, the loop breaks right after this line, so the final result is the
                // failing task's own result.
                lastResult = result
                executedTasks[task.taskId] = result
                completedCount++

                ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: task ${task.taskId} completed in ${taskTime}ms, success: ${result.success}")

                // Stop on failure
                if (!result.success) {
                    result.error?.let { error ->
                        ToolsLog.error(CoverRefactorLogger, TAG, "handleSchedulingRequest: task ${task.taskId} failed, stopping execution", error)
                    } ?: ToolsLog.error(CoverRefactorLogger, TAG, "handleSchedulingRequest: task ${task.taskId} failed with null error, stopping execution")
                    // Tasks after the failing one never run and are reported as FAILED in the
                    // status log below.
                    break
                }
            }

            val totalTime = System.currentTimeMillis() - startTime
            ToolsLog.info(CoverRefactorLogger, TAG, "handleSchedulingRequest: completed $completedCount/${order.size} tasks in ${totalTime}ms")

            // 3. Cache final result
            val finalResult = lastResult ?: FailureResult(IllegalStateException("No tasks executed"), mapOf("error" to "no_tasks_executed"))
            // The result is cached under the request key whether it succeeded or not, including
            // the synthetic no-tasks failure.
            resultCache.cacheResult(request.requestKey, request.request, finalResult)

            ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: task execution completed, result cached automatically for requestKey: ${request.requestKey}")

            ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: generated metadata for requestKey: ${request.requestKey}")

            // Log task statuses
            request.tasks.forEach { task ->
                val taskResult = executedTasks[task.taskId]
                val taskName = task.getDisplayName()
                // A task with no entry in executedTasks, either skipped by the break or absent
                // from the order, counts as FAILED.
                val status = if (taskResult != null && taskResult.success) "SUCCESS" else "FAILED"
                ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: task ${task.taskId} ($taskName) -> $status")
            }

            // 4. Return result to the waiting submitter
            activeDeferred.complete(finalResult)
            request.deferred.complete(finalResult)

            ToolsLog.debug(CoverRefactorLogger, TAG, "handleSchedulingRequest: completed requestKey: ${request.requestKey}, success: ${finalResult.success}")

        } catch (exception: Exception) {
            // The tracked request and the waiting submitter are completed here; the exception propagates
            // to the launched coroutine, and SupervisorJob keeps the scheduling loop alive.
            activeDeferred.completeExceptionally(exception)
            // Both waiters are released with the same exception, so submitTaskGraph's await
            // rethrows it to its caller.
            request.deferred.completeExceptionally(exception)
            throw exception
        }
    }

    /**
     * Main scheduling loop
     * Receives requests and launches their processing
     */
    suspend fun processScheduling() {
        // The flag is checked only between receives, so a receive that is already suspended keeps
        // waiting until a request arrives.
        while (!isStopped.get()) {
            try {
                // Receive next scheduling request
                val request = requestChannel.receive()

                // Launch async processing (non-blocking)
                launch {
                    // Handling runs concurrently, so the loop returns to receive without waiting
                    // for this request's tasks to finish.
                    handleSchedulingRequest(request)
                }
            } catch (exception: Exception) {
                // Cancellation is neither logged nor rethrown, and the loop then checks the
                // stopped flag again.
                if (exception !is CancellationException) {
                    ToolsLog.error(CoverRefactorLogger, TAG, "processScheduling: error while processing scheduling request", exception)
                }
            }
        }
    }

    /**
     * Submit task graph for execution
     */
    suspend fun submitTaskGraph(tasks: List<BaseTask>): ExtractionResult {
        // An empty list is rejected before anything touches the graph, the cache or the channel.
        if (tasks.isEmpty()) {
            ToolsLog.error(CoverRefactorLogger, TAG, "submitTaskGraph: empty task list")
            return FailureResult(IllegalArgumentException("Empty task list"), mapOf("error" to "empty_tasks"))
        }

        // Get root task (entry point)
        val rootTask = tasks.first()
        ToolsLog.debug(CoverRefactorLogger, TAG, "submitTaskGraph: received ${tasks.size} tasks, rootTask: ${rootTask.taskId}")

        // The lock is held until deferred.await() returns, so calls to submitTaskGraph are served
        // one at a time, each covering its graph update, cache check, enqueue and wait.
        schedulingMutex.withLock {
            tasks.forEach { task ->
                taskGraph.addTask(task)
                task.dependencies.forEach { dep ->
                    taskGraph.addDependency(task.taskId, dep.taskId)
                    ToolsLog.debug(CoverRefactorLogger, TAG, "submitTaskGraph: added dependency ${task.taskId} -> ${dep.taskId}")
                }
            }

            // Extract request from root task
            val extractedRequest = findRequest(rootTask)
            // Without an extraction request, the key falls back to the class simple name, task id
            // and hash code; a root of class Foo with id "a" and hash 7 gives "Foo_a_7".
            val requestKey = extractedRequest?.let { resultCache.buildKey(it) } ?: "${rootTask::class.java.simpleName}_${rootTask.taskId}_${rootTask.hashCode()}"

            ToolsLog.debug(CoverRefactorLogger, TAG, "submitTaskGraph: requestKey: $requestKey")

            // 1. Check cache first
            val cachedResult = checkResultCache(requestKey)
            if (cachedResult != null) {
                cacheHits.incrementAndGet()
                ToolsLog.debug(CoverRefactorLogger, TAG, "submitTaskGraph: cache hit for requestKey: $requestKey")
                // Returning from inside withLock releases the mutex, and a hit leaves
                // totalTasksSubmitted unchanged.
                return cachedResult
            }

            ToolsLog.debug(CoverRefactorLogger, TAG, "submitTaskGraph: cache miss, submitting tasks to queue")

            // 2. Cache miss, submit tasks to queue
            val deferred = CompletableDeferred<ExtractionResult>()
            val schedulingRequest = TaskSchedulingRequest(
                tasks = tasks,
                deferred = deferred,
                rootTask = rootTask,
                requestKey = requestKey,
                request = extractedRequest
            )

            // With 200 requests already buffered, send suspends while still holding the scheduling
            // mutex.
            requestChannel.send(schedulingRequest)
            totalTasksSubmitted.incrementAndGet()

            ToolsLog.info(CoverRefactorLogger, TAG, "submitTaskGraph: submitted ${tasks.size} tasks to scheduling queue, total: ${totalTasksSubmitted.get()}")

            // Wait for result
            return deferred.await()
        }
    }

    /**
     * Static helper to extract config from task
     */
    companion object {
        private const val TAG = "TaskScheduler"

        /**
         * The config comes from an ExtractionTask itself, from the ExtractionTask wrapped by a
         * MonitoringTask, or else from the first direct dependency that is an ExtractionTask. Only
         * one level of dependencies is searched, and null results when none of these match.
         */
        fun findRequest(task: BaseTask): CoverExtractionRequest? = when (task) {
            is ExtractionTask -> task.config
            is MonitoringTask -> task.extractionTask.config
            else -> task.dependencies.firstNotNullOfOrNull { it as? ExtractionTask }?.config
        }
    }
}
