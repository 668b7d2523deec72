/*
 * Runs a set of suspending tasks as a dependency graph on coroutines. Callers register tasks and
 * edges first; runAll then seeds a ready queue with tasks that have no predecessors, launches each
 * ready batch with async and waits for the whole batch before draining what its successes
 * released. A success lowers successor counts under a mutex, while a failure marks the whole
 * downstream chain SKIPPED. When nothing is ready or running, leftover tasks are skipped and one
 * total event reports the combined state.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex

/**
 * DAG 异步任务调度器
 *
 * 支持任务依赖排序、后继释放、进度转发。
 */
class TaskScheduler8<P>(var scope: CoroutineScope) {

    /**
     * Insertion-ordered by key; a repeated key replaces the earlier task but keeps its edges.
     */
    val tasks = LinkedHashMap<TaskKey2, Task5<P>>()

    // 任务通知到任务ID的映射 successors[A] = {B, C} 即A完成后，B和C可以开始执行
    val successors = HashMap<TaskKey2, MutableSet<TaskKey2>>()

    // 前置任务计数，用于判断任务是否满足执行条件：所有前置任务都完成后，当前任务才能执行。
    val pendingCounts = HashMap<TaskKey2, Int>()

    // 当前已满足依赖、等待调度的任务队列。
    val readyQueue = ArrayList<TaskKey2>()

    // 每个任务的执行状态，用于计算整体结果。
    val states = ConcurrentHashMap<TaskKey2, TaskState4>()

    // 每个任务执行失败的错误信息
    val errors = ConcurrentHashMap<TaskKey2, Throwable>()
    // 最后一次触发跳过后继任务的事件，用于在总事件中上报错误码和错误信息
    var lastProgress: TaskEvent2? = null

    // 前置任务集合 predecessors[A] = {B} 即A依赖B
    val predecessors = HashMap<TaskKey2, MutableSet<TaskKey2>>()

    /**
     * Creates empty edge sets so every registered task has entries in successors and predecessors,
     * even with no dependencies.
     */
    fun addTask(task: Task5<P>) {
        tasks[task.key] = task
        successors.getOrPut(task.key) { LinkedHashSet() }
        predecessors.getOrPut(task.key) { LinkedHashSet() }
    }

    /**
     * 添加依赖：to 完成后 from 才可以执行
     * addDependency(A, B) 表示 A 依赖 B，即 B 完成后 A 才可以执行
     */
    fun addDependency(from: TaskKey2, to: TaskKey2) {
        // Sets drop repeated edges, so calling this twice does not double the pending count.
        successors.getOrPut(to) { LinkedHashSet() }.add(from)
        predecessors.getOrPut(from) { LinkedHashSet() }.add(to)
    }

    suspend fun runAll(
        data: P,
        onTaskDoneForEach: ((TaskKey2) -> Unit)? = null,
        onProgress: ((TaskEvent2) -> Unit)? = null,
        onTaskDone: ((TaskEvent2) -> Unit)? = null
    ): P {
        if (tasks.isEmpty()) throw IllegalStateException("SocialAsyncTaskScheduler: No tasks registered")

        // Counts are rebuilt from predecessor sets on each call. Example: with B and C both
        // depending on A, counts are A=0, B=1, C=1, so only A is queued first. A predecessor key
        // never added as a task never completes, so its dependents wait until the stall sweep
        // skips them.
        pendingCounts.clear()
        tasks.keys.forEach { key ->
            pendingCounts[key] = predecessors[key]?.size ?: 0
            states[key] = TaskState4.PENDING
        }
        readyQueue.clear()
        pendingCounts.forEach { (taskKey, count) ->  // key = taskKey, value = 前置任务剩余计数
            if (count <= 0) readyQueue.add(taskKey)
        }

        var activeJobs = ArrayList<Deferred<Unit>>()
        val mutex = Mutex()
        while (true) {
            val currentBatch = ArrayList<TaskKey2>() // 当前轮可以执行的任务集合
            while (readyQueue.isNotEmpty()) {
                val removed = ListProtector.remove(readyQueue, 0) as TaskKey2? ?: break
                currentBatch.add(removed)
            }

            // True once every registered task has a terminal state; then an empty batch simply
            // ends the loop.
            val allDone = states.size == tasks.size && states.values.all {
                it == TaskState4.SUCCESS || it == TaskState4.FAILED || it == TaskState4.SKIPPED
            }

            if (!allDone) {
                activeJobs.removeAll { it.isCompleted } // 清理已经完成的异步任务
                // With nothing running and nothing ready while work remains, the remaining tasks
                // can never start, for example two tasks depending on each other. They are skipped
                // here without touching lastProgress.
                if (activeJobs.isEmpty() && currentBatch.isEmpty()) {
                    // 不可达任务标记为跳过
                    states.forEach { (k, s) ->
                        if (s == TaskState4.PENDING || s == TaskState4.RUNNING) {
                            states[k] = TaskState4.SKIPPED
                            onProgress?.invoke(
                                TaskEvent2(
                                    task = k,
                                    state = TaskState4.SKIPPED,
                                    errorCode = 1000
                                )
                            )
                        }
                    }
                    break
                }
            }

            if (currentBatch.isEmpty()) break

            // Each pass launches the whole batch and awaits all of it, so tasks released mid-batch
            // only start in the next pass.
            activeJobs = ArrayList(currentBatch.map { task ->
                val t = tasks.getValue(task)
                // A cancelled scope, such as one cancelled by the handler's cancel path, is
                // replaced with a fresh one on Dispatchers2.IO.
                if (!scope.isActive) {
                    // Has been cancelled and needs to be recreated
                    scope = CoroutineScope(Dispatchers2.IO)
                }
                scope.async {
                    try {
                        states[t.key] = TaskState4.RUNNING
                        onProgress?.invoke(TaskEvent2(task = t.key, state = TaskState4.RUNNING))
                        t.block(data, onProgress)
                        states[t.key] = TaskState4.SUCCESS
                    } catch (e: Exception) {
                        // Cancellation is rethrown rather than recorded as FAILED, so it surfaces
                        // from awaitAll and ends runAll.
                        if (e is CancellationException) throw e
                        states[t.key] = TaskState4.FAILED
                        errors[t.key] = e
                    }
                    // Only a success releases successors; any caught exception skips the task's
                    // downstream chain instead.
                    if (states[t.key] == TaskState4.SUCCESS) {
                        notifyTaskDone(
                            onProgress,
                            mutex,
                            this@TaskScheduler8,
                            TaskEvent2(task = t.key, state = TaskState4.SUCCESS)
                        )
                    } else {
                        skipDependents(
                            this@TaskScheduler8,
                            onProgress,
                            TaskEvent2(
                                task = t.key,
                                state = TaskState4.FAILED,
                                errorCode = 8000,
                                error = errors[t.key]
                            )
                        )
                    }
                    if (onTaskDoneForEach != null) onTaskDoneForEach(t.key)
                }
            })
            activeJobs.awaitAll()
        }

        // Any non-success, including SKIPPED, makes the total FAILED. Example: A SUCCESS with B
        // SKIPPED gives FAILED.
        val overallState = when {
            states.values.any { it != TaskState4.SUCCESS } -> TaskState4.FAILED
            states.size == tasks.size -> TaskState4.SUCCESS
            else -> TaskState4.FAILED
        }
        // The total event carries the code and error of the last failure recorded by
        // skipDependents; both are null when no task failed.
        onTaskDone?.invoke(
            TaskEvent2(
                task = TaskKey2("total"),
                state = overallState,
                errorCode = lastProgress?.errorCode,
                error = lastProgress?.error
            )
        )
        return data
    }

    companion object {
        // 减少后继任务的前置计数，计数归零的任务加入就绪队列
        suspend fun <P> onTaskDone(
            mutex: Mutex,
            schedulerVal: TaskScheduler8<P>,
            task: TaskKey2
        ) {
            // The mutex serialises updates to pendingCounts and readyQueue from jobs that finish
            // concurrently; runCatching keeps an exception in the loop from skipping the unlock.
            mutex.lock(null)
            runCatching {
                schedulerVal.successors[task]?.forEach {
                    // A successor missing from pendingCounts is treated as 0, so it drops to -1
                    // and is queued.
                    val count = schedulerVal.pendingCounts[it] ?: 0
                    val newCount = count - 1
                    schedulerVal.pendingCounts[it] = newCount
                    // 所有前置任务已完成后，开始执行
                    if (newCount <= 0) schedulerVal.readyQueue.add(it)
                }
            }
            mutex.unlock(null)
        }

        // 通知任务完成事件，并释放其后继任务
        suspend fun <P> notifyTaskDone(
            onProgress: ((TaskEvent2) -> Unit)?,
            mutex: Mutex,
            scheduler: TaskScheduler8<P>,
            evt: TaskEvent2
        ) {
            onProgress?.invoke(evt)
            onTaskDone(mutex, scheduler, evt.task)
        }

        // 把一个已经失败的任务，以及它整条后继链上的所有任务标记为 SKIPPED（跳过），并通知监听器。
        fun <P> skipDependents(
            scheduler: TaskScheduler8<P>,
            onProgress: ((TaskEvent2) -> Unit)?,
            evt: TaskEvent2
        ) {
            // Remembered so the final total event can report this failure's code and error.
            scheduler.lastProgress = evt
            onProgress?.invoke(evt)
            val queue = TaskQueue4<TaskKey2>()
            val visited = HashSet<TaskKey2>()
            queue.addLast(evt.task)
            // Breadth-first walk over successors; visited stops a task reached by two paths, as in
            // a diamond, from being handled twice.
            visited.add(evt.task)

            while (queue.isNotEmpty()) {
                val current = queue.removeFirst()
                val successors =
                    scheduler.successors[current] ?: kotlin.collections.emptySet()
                successors.forEach { succeName ->
                    if (visited.add(succeName)) {
                        // Only PENDING or RUNNING tasks change to SKIPPED and get an event;
                        // finished tasks keep their state.
                        when (scheduler.states[succeName]) {
                            TaskState4.PENDING, TaskState4.RUNNING -> {
                                scheduler.states[succeName] = TaskState4.SKIPPED
                                onProgress?.invoke(
                                    TaskEvent2(
                                        task = succeName,
                                        state = TaskState4.SKIPPED,
                                        errorCode = 1000
                                    )
                                )
                            }

                            else -> {
                            }
                        }
                        // Enqueued whatever its state, so the walk continues through finished
                        // tasks to reach their dependents.
                        queue.addLast(succeName)
                    }
                }
            }
        }
    }
}
