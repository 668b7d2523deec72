/*
 * Schedules Task11 work on an EffectExecutor, keeping executing tasks near maxConcurrent.
 * insertTask() stamps a level and time, queues the task in the priority queue or the waiting list
 * depending on two feature flags, may pause the lowest pausable executing task to free a slot, and
 * posts a DispatchRunnable. runTask() skips queuing and posts an ExecuteRunnable directly. Both
 * methods post only when no entry in taskStates is active, and cancelTask() looks through
 * executing, pausing and then waiting tasks.
 */
package app.ui

import runnables.DispatchRunnable
import runnables.ExecuteRunnable
import settings.AppContextHolder8
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.PriorityBlockingQueue

class TaskManager3(
    val maxConcurrent: Int,
    val executor: EffectExecutor
) {
    companion object {
        @JvmField
        val taskListHolder: Lazy<TaskSnapshot> = lazy { TaskSnapshot() }
    }

    /**
     * A plain map. Any active entry stops insertTask and runTask from posting work.
     */
    val taskStates: MutableMap<String, TaskState9> = mutableMapOf()
    val executingTasks: ConcurrentHashMap<String, Task11> = ConcurrentHashMap()
    /**
     * Used only when both queue flags are off, with index 0 as the head.
     */
    val waitingTasks: CopyOnWriteArrayList<Task11> = CopyOnWriteArrayList()
    /**
     * Used when either queue flag is on, ordered by TaskPriorityComparator2 rather than by
     * insertion position.
     */
    val priorityQueue: PriorityBlockingQueue<Task11> =
        PriorityBlockingQueue(20, TaskPriorityComparator2())
    val pausedTasks: CopyOnWriteArrayList<Task11> = CopyOnWriteArrayList()
    val lock = CacheLock()
    /**
     * Counted together with executingTasks.size against maxConcurrent, and reset to zero when the
     * limit is hit.
     */
    val pool: AtomicCounter = AtomicCounter(0)
    /**
     * cancelTask checks this map second and removes the task after cancelling it.
     */
    val pausingTasks: ConcurrentHashMap<String, Task11> = ConcurrentHashMap()

    fun insertTask(task: Task11, isDirectlyExecute: Boolean, useLevel: Boolean) {
        // Direct tasks get level 1 and the rest level 0. Both get a fresh modifyTime, which the
        // pause step uses as a tie-breaker.
        if (isDirectlyExecute) {
            task.level = 1
            task.modifyTime = System.currentTimeMillis()

            // With either flag on, both kinds go to the priority queue, so head or tail placement
            // is left to the comparator.
            if (EffectsTaskQueueOpt.isEffectsTaskQueueOptEnabled()
                || AppContextHolder8.getInstance().taskManagerQueueOptBugfixEnabled
            ) {
                priorityQueue.add(task)
            } else {
                waitingTasks.add(0, task)
            }

            EffectLogger4.d("JKL", "[TaskManager][InsertHead][${task.id}]")
        } else {
            task.level = 0
            task.modifyTime = System.currentTimeMillis()

            if (EffectsTaskQueueOpt.isEffectsTaskQueueOptEnabled()
                || AppContextHolder8.getInstance().taskManagerQueueOptBugfixEnabled
            ) {
                priorityQueue.add(task)
            } else {
                waitingTasks.add(task)
            }

            EffectLogger4.d("JKL", "[TaskManager][InsertTail][${task.id}]")
        }

        var isExecuting = false
        for (taskState in taskStates.values) {
            if (taskState.isActive()) {
                isExecuting = true
            }
        }

        // onPreExecute is skipped when both the optimization setting and the queue bugfix are enabled
        val taskManagerDisablePreExecuteEnabled: Boolean =
            SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_task_manager_downloading_effects_optimization",
                true,
                false
            )
        if (!taskManagerDisablePreExecuteEnabled
            || !AppContextHolder8.getInstance().taskManagerQueueOptBugfixEnabled
        ) {
            if (task is BaseTask7) {
                task.onPreExecute()
            }
        }
        // While any state is active, the task just stays queued, with no pause and no dispatch.
        if (!isExecuting) {
            if (useLevel) {
                if (task is BaseTask7 && task.isRunning) {
                    EffectLogger4.d(
                        "JKL",
                        "[Pause][TaskManager][Return][Insert:${task.id} isRunning]"
                    )
                } else {
                    // For example, maxConcurrent 3 with 2 executing and pool 0 leaves room, so
                    // nothing is paused; 3 executing would trigger a pause.
                    if ((executingTasks.size + pool.getCount()) < maxConcurrent) {
                        EffectLogger4.d(
                            "JKL",
                            "[Pause][TaskManager][Return][${executingTasks.keys}][Insert:${task.id}]"
                        )
                    } else {
                        EffectLogger4.e(
                            "JKL",
                            "[Pause][TaskManager][Pause][${executingTasks.keys}][Insert:${task.id}]",
                            null
                        )
                        // Repeats the test that led here, so it holds unless the counts changed
                        // meanwhile. It is read before pool is reset.
                        val needToPause = (executingTasks.size + pool.getCount()) >= maxConcurrent
                        pool.reset()
                        // Example: executing tasks at level 1, level 0 stamped 100 and level 0
                        // stamped 50 lead to the level 0 task stamped 50.
                        var lowestTask: Task11? = null
                        for (t in executingTasks.values) {
                            if (t !is BaseTask7 || !t.isSupportPaused()) {
                                continue
                            }
                            // A candidate replaces the current pick when its level is lower, or its
                            // level is equal and its modifyTime is earlier. Tasks that are not
                            // pausable are never chosen.
                            if (lowestTask == null || lowestTask.level > t.level || (lowestTask.level == t.level && lowestTask.modifyTime > t.modifyTime)) {
                                lowestTask = t
                            }
                        }
                        // With no pausable task, nothing is paused, yet the dispatch below is
                        // still posted.
                        if (lowestTask != null) {
                            EffectLogger4.e("JKL", "[Pause][TaskManager][Execute-Start][TaskId - ${lowestTask.id}]", null)
                            pausedTasks.add(lowestTask)
                            val taskToPause = lowestTask
                            taskToPause.pause(needToPause)
                            // Removing the task from executingTasks frees the slot the new task
                            // needs, while it stays in pausedTasks.
                            executingTasks.remove(taskToPause.id)
                            taskToPause.modifyTime = System.currentTimeMillis()
                            if (taskToPause is BaseTask7) {
                                taskToPause.reset()
                            }
                            EffectLogger4.e("JKL", "[Pause][TaskManager][Execute-End][TaskId - ${taskToPause.id}]", null)
                        }
                    }
                }
            }
            executor.execute(DispatchRunnable(this))
        }
    }

    /**
     * The first match wins and returns. An executing task is cancelled but stays in
     * executingTasks, while pausing and waiting ones are also removed. An id found nowhere is
     * ignored.
     */
    fun cancelTask(taskId: String) {
        // Try to find in executing
        executingTasks[taskId]?.let {
            EffectLogger4.i("JKL", "[Cancel][TaskManager][ExecutingList][$taskId]")
            it.cancel()
            return
        }

        pausingTasks[taskId]?.let {
            EffectLogger4.i("JKL", "[Cancel][TaskManager][PausingList][$taskId]")
            it.cancel()
            pausingTasks.remove(taskId)
            return
        }
        // Try to find in waiting
        if (EffectsTaskQueueOpt.isEffectsTaskQueueOptEnabled() || AppContextHolder8.getInstance().taskManagerQueueOptBugfixEnabled) {
            priorityQueue.let {
                for (task in it) {
                    if (task.id == taskId) {
                        EffectLogger4.d("JKL", "[Cancel][TaskManager][WaitingList][$taskId]")
                        task.cancel()
                        // Both queues iterate over a copy, so removing here does not disturb the
                        // loop, which returns at once.
                        priorityQueue.remove(task)
                        return
                    }
                }
            }
        } else {
            waitingTasks?.let {
                for (task in it) {
                    if (task.id == taskId) {
                        EffectLogger4.d("JKL", "[Cancel][TaskManager][WaitingList][$taskId]")
                        task.cancel()
                        waitingTasks.remove(task)
                        return
                    }
                }
            }
        }
    }

    /**
     * Runs a task at once without queuing it or counting it against maxConcurrent. If any state is
     * active, this method neither stores nor posts the task.
     */
    fun runTask(task: Task11) {
        var isExecuting = false
        run {
            var i = 0
            val size = taskStates.size
            while (i < size) {
                val taskState = taskStates.values.elementAt(i)
                if (taskState.isActive()) {
                    isExecuting = true
                }
                i++
            }
        }
        if (task is BaseTask7) {
            // Unlike insertTask, onPreExecute here runs for every BaseTask7 regardless of
            // settings.
            task.onPreExecute()
        }
        if (!isExecuting) {
            executor.execute(ExecuteRunnable(task, this))
        }
    }
}
