/*
 * Holds prioritized tasks in a queue and moves one at a time onto a worker pool, recording each
 * started task's Future by taskId. triggerNextTask first looks for a task matched by a time-based
 * predicate, then, while isBlocking is set, one matched by a predicate over this scheduler, and
 * otherwise takes the queue head. submitTaskAsync hands a task id to a single-thread executor
 * through TaskRunnable.
 */
package app.ui

import app.lambdas.TaskRunnable
import java.util.PriorityQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.AwS40S0000100_26
import kotlin.jvm.internal.AwS588S0100000_26

class TaskScheduler6 : TaskCallback9 {
    companion object {
        val priorityTypes: List<Int> = ListUtils16.asList(1, 2)
    }

    /**
     * Volatile so a change made on another thread is seen here; it selects which search path picks
     * the next task.
     */
    @Volatile
    var isBlocking: Boolean = false
    var blockStartTime: Long = 0
    val workerExecutor: ExecutorService = ViewUtils5.createThreadPool(3)
    val asyncExecutor: ExecutorService = ViewUtils5.createSingleThreadExecutor()
    val scheduler: ScheduledExecutorService = ExecutorsHook.newSingleScheduledExecutor()
    val taskQueue: PriorityQueue<AbsPriorityTask2> = PriorityQueue()
    /**
     * Its size, compared with maxConcurrentTasks, decides whether another task may start.
     */
    val runningTasks: HashMap<Long, Future<*>> = HashMap()
    val maxConcurrentTasks: Int = 20
    var blockedTypes: MutableSet<Int> = LinkedHashSet()

    
    override fun submitTaskAsync(taskId: Long) {
        asyncExecutor.submit(TaskRunnable(taskId, this, 6))
    }

    
    /**
     * PriorityQueue iteration is not sorted, so this returns the first match in iteration order,
     * not necessarily the highest-priority one, or null when none matches.
     */
    fun findTask(predicate: (AbsPriorityTask2) -> Boolean): AbsPriorityTask2? {
        return taskQueue.firstOrNull(predicate)
    }

    
    fun triggerNextTask() {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("try triggerNextTask isBlocking = ")
                .append(isBlocking)
        )
        // Nothing starts when the queue is empty or 20 futures are already recorded.
        if (taskQueue.isEmpty() || runningTasks.size >= maxConcurrentTasks) return

        val nextTask: AbsPriorityTask2?
        if (isBlocking) {
            val blockedNow = System.currentTimeMillis()
            // With now 5000 and startTimeMillis 3000, the log reports an expired time of 2000.
            val expiredTask = findTask(AwS40S0000100_26(blockedNow, 7))
            if (expiredTask != null) {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("on block: find expired task: ")
                        .append(expiredTask)
                        .append(" expiredTime = ")
                        .append(blockedNow - expiredTask.startTimeMillis)
                )
                nextTask = expiredTask
            } else {
                nextTask = findTask(AwS588S0100000_26(this, 788))
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("on block: find first non block task ")
                        .append(nextTask)
                )
            }
        } else {
            val unblockedNow = System.currentTimeMillis()
            val expiredTask = findTask(AwS40S0000100_26(unblockedNow, 8))
            if (expiredTask != null) {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("on not block: find expired task: ")
                        .append(expiredTask)
                        .append(" expiredTime = ")
                        .append(unblockedNow - expiredTask.startTimeMillis)
                )
                nextTask = expiredTask
            } else if (taskQueue.isEmpty()) {
                return
            } else {
                // The head is the least task under AbsPriorityTask2's ordering and stays queued
                // until removed below.
                nextTask = taskQueue.peek()
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("on not block: find first task ")
                        .append(nextTask)
                )
            }
        }

        nextTask?.let { task ->
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("nextTask: ")
                    .append(task)
            )
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("innerSubmitTask ")
                    .append(task)
            )
            // Removal before submission keeps a later call from picking the same task; a repeated
            // taskId replaces the earlier Future.
            taskQueue.remove(task)
            val future = workerExecutor.submit(task)
            runningTasks[task.taskId] = future
        }
    }

}
