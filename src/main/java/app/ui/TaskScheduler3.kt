/*
 * Schedules jobs onto a shared MiloThreadPool. submitTask sets up monitoring on first use, gives
 * each task a fresh id and hands it to DelayedRunner; monitor and task callbacks likewise only
 * post runnables there. Every change to the pending queue resets the pool's thread limit to the
 * number of pending tasks at P2 priority or higher. Four triggers are registered when the queue
 * becomes non-empty and dropped when it empties. requeueTask moves a task from pending to ready
 * and executes it.
 */
package app.ui

import java.util.PriorityQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TaskScheduler3 : TaskListener, MonitorCallback, PoolListener {
    val readyQueue = PriorityQueue<ScheduledTask>()
    val pendingQueue = PriorityQueue<ScheduledTask>()
    val taskIds = mutableSetOf<Long>()
    val taskGroups = ConcurrentHashMap<String, MutableSet<ResourceStrategy>>()
    val stateListeners = CopyOnWriteArrayList<TaskStateListener>()
    val statsLazy: LazyValue<MiloThreadPool> = LazyFactory2.createDefault { MiloThreadPool() }
    var taskIdCounter: Long = 0L

    /**
     * Source of task ids; it is written only inside synchronized(this) in submitTask.
     */
    @Volatile
    var lastTaskId = 0L

    @Volatile
    var initialized = false

    fun enqueuePending(task: ScheduledTask) {
        // The size is captured before the add, so the triggers are registered only when the queue
        // goes from empty to non-empty.
        val previousSize = pendingQueue.size
        pendingQueue.add(task)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("add task to pending queue， pending queue size ： ").append(pendingQueue.size))
        val stats = getTaskStats()
        val queue = pendingQueue
        val threadCount = if (queue.isEmpty()) {
            0
        } else {
            // Counts pending tasks whose priority is at least P2's; tasks with priority values
            // above, equal to and below P2's give a limit of 2.
            var countHigh = 0
            for (element in queue) {
                if (element.task.taskPriority.priority >= TaskPriority6.P2.priority) {
                    val newCount = countHigh + 1
                    // A negative count arises only after the Int count overflows, and that case
                    // throws.
                    if (newCount < 0) {
                        ListUtils9.throwCountOverflow()
                        throw NullPointerException()
                    }
                    countHigh = newCount
                }
            }
            countHigh
        }
        stats.adjustThreadLimit(threadCount)
        if (previousSize == 0) {
            MonitorRegistry.register(MonitorKind.ResDash, Triggers.resDashTrigger, false, 0L, null)
            MonitorRegistry.register(ScenarioType.Scroll, Triggers.scrollTrigger, false, 0L, null)
            MonitorRegistry.register(ScenarioType.ColdStart, Triggers.coldStartTrigger, false, 0L, null)
            MonitorRegistry.register(ScenarioType.Activity, Triggers.activityTrigger, false, 0L, null)
        }
    }

    fun addStateListener(listener: SchedulerStateListener) {
        synchronized(stateListeners) {
            stateListeners.add(listener)
        }
    }

    /**
     * The pool is created on first access; submitTask also installs it as
     * DelayedRunner.threadPool.
     */
    fun getTaskStats(): MiloThreadPool {
        return statsLazy.value
    }

    fun onResourceStateChange(reason: String) {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("task debug onResourceStateChange from ").append(reason).append(", tryExecuteNextTask "))
        DelayedRunner.post(TaskRunnable(96))
    }

    fun removePending(task: ScheduledTask) {
        // The limit is recomputed even when the task was not in the queue.
        pendingQueue.remove(task)
        val stats = getTaskStats()
        val queue = pendingQueue
        val threadCount = if (queue.isEmpty()) {
            0
        } else {
            var countHigh = 0
            for (element in queue) {
                if (element.task.taskPriority.priority >= TaskPriority6.P2.priority) {
                    val newCount = countHigh + 1
                    if (newCount < 0) {
                        ListUtils9.throwCountOverflow()
                        throw NullPointerException()
                    }
                    countHigh = newCount
                }
            }
            countHigh
        }
        stats.adjustThreadLimit(threadCount)
        // Unregisters whenever the queue ends up empty, including when it was already empty before
        // the call.
        if (pendingQueue.isEmpty()) {
            MonitorRegistry.unregister(MonitorKind.ResDash, Triggers.resDashTrigger)
            MonitorRegistry.unregister(ScenarioType.Scroll, Triggers.scrollTrigger)
            MonitorRegistry.unregister(ScenarioType.ColdStart, Triggers.coldStartTrigger)
            MonitorRegistry.unregister(ScenarioType.Activity, Triggers.activityTrigger)
        }
    }

    fun requeueTask(task: ScheduledTask) {
        // Removing the task first brings the thread limit and triggers in line with the remaining
        // pending tasks before the task runs. A null group name is passed on as an empty string.
        removePending(task)
        readyQueue.offer(task)
        val stats = getTaskStats()
        val groupName = task.task.groupName ?: ""
        stats.execute(task, groupName)
    }

    override fun onTick() {
        // Callbacks only post to DelayedRunner, so the scheduling work runs there and not on the
        // notifying thread.
        DelayedRunner.post(TaskRunnable(97))
    }

    /**
     * Posts the same TaskRunnable(96) that onResourceStateChange posts.
     */
    override fun onResourceStateChanged() {
        DelayedRunner.post(TaskRunnable(96))
    }

    override fun onTaskStart(task: ScheduledTask) {
        DelayedRunner.post(TaskArgRunnable(task, 150))
    }

    override fun onTaskFinish(task: ScheduledTask) {
        DelayedRunner.post(TaskArgRunnable(task, 151))
    }

    fun submitTask(taskBuilder: JobBuilder): Long {
        // The first call wires the pool into DelayedRunner, subscribes this scheduler to
        // MonitorScheduler and starts it, and registers a DashStateListener over the shared
        // DashStateHolder.
        if (!initialized) {
            initialized = true
            DelayedRunner.threadPool = getTaskStats()
            MonitorScheduler.listeners.add(this)
            MonitorScheduler.start()
            val stateHolder = ExecutorHolder3.threadPoolLazy.value
            MonitorRegistry.register(MonitorKind.ResDash, DashStateListener(stateHolder), false, 0L, null)
        }
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("submit taskId: ").append(taskBuilder))
        val scheduledTask = ScheduledTask(taskBuilder, this)
        scheduledTask.submitTime = System.currentTimeMillis()
        synchronized(this) {
            // Ids wrap before they reach the top of Long: at Long.MAX_VALUE - 2 the counter resets
            // to 0, so the next id is 1 and ids stay positive.
            if (lastTaskId == Long.MAX_VALUE - 2) {
                lastTaskId = 0L
            }
            lastTaskId++
            scheduledTask.taskId = lastTaskId
        }
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("debugTask increase taskId: ").append(scheduledTask.taskId))
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("submit task taskId: ").append(scheduledTask.taskId))
        // The actual queueing happens later on DelayedRunner; the returned id is already assigned.
        DelayedRunner.post(TaskSubmitRunnable(scheduledTask, taskBuilder, 33))
        return scheduledTask.taskId
    }
}
