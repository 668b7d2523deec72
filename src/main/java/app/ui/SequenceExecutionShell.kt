/*
 * Runs one SequenceTask and then hands the scheduler's queue to the next eligible task.
 * Construction marks the task Running, adds its id to runningIds and sets its count to
 * requiredCount, so SequenceDispatchShell treats the id as busy. After task.run(), the state
 * becomes Finished. Then, under the queue lock, the id leaves runningIds and the queue is scanned
 * in order for a task that may start. At most one new execution is launched per finished task.
 */
package app.ui

internal class SequenceExecutionShell(
    scheduler: SequenceScheduler,
    task: SequenceTask
) : SequenceShell(scheduler, task) {

    init {
        val currentState = task.state
        // The compare-and-set fails when the task was not Waiting, and the state is then forced to
        // Running anyway.
        if (!currentState.compareAndSet(TaskState.Waiting.ordinal, TaskState.Running.ordinal)) {
            GeckoLogger.d { "task ${task.id} was not waiting" }
            task.state.set(TaskState.Running.ordinal)
        }
        
        GeckoLogger.d { "$scheduler starts task ${task.id}" }
        
        scheduler.runningIds.add(task.id)
        // Afterwards, a task with the same id is one short only if its requiredCount is one
        // higher. For example, count 2 lets a task with requiredCount 3 start.
        scheduler.counts[task.id] = task.requiredCount
    }

    fun executeTask() {
        GeckoLogger.d { "$this running" }

        // The finally block means state and queue handling still happen when task.run() throws.
        try {
            task.run()
        } finally {
            val currentState = task.state
            if (!currentState.compareAndSet(TaskState.Running.ordinal, TaskState.Finished.ordinal)) {
                GeckoLogger.d { "$this was not running" }
                task.state.set(TaskState.Finished.ordinal)
            }

            val scheduler = currentScheduler.get()
            if (scheduler == null) {
                GeckoLogger.e { "Scheduler has been released" }
            } else {
                val queue = scheduler.queue
                synchronized(queue) {
                    GeckoLogger.d { "$this finished" }

                    scheduler.runningIds.remove(task.id)

                    val iterator = queue.iterator()
                    val queuedWaitIds = mutableSetOf<Int>()

                    while (iterator.hasNext()) {
                        val nextTask = iterator.next()
                        // Entries in any state other than Waiting are removed from the queue
                        // instead of being started.
                        if (nextTask.state.get() != TaskState.Waiting.ordinal) {
                            GeckoLogger.d { "remove task ${nextTask.id}, it is not waiting" }
                            iterator.remove()
                            continue
                        }

                        val currentCount = scheduler.counts[nextTask.id] ?: 0

                        // Once a queued task for an id cannot start yet, later tasks with that id
                        // are skipped, so they cannot overtake it.
                        if (queuedWaitIds.contains(nextTask.id)) {
                            GeckoLogger.d { "task ${nextTask.id} waits behind a queued task, current count $currentCount" }
                            continue
                        }
                        // A task whose id is still running is passed over, but its id is not
                        // marked, so a later task with the same id is still examined.
                        if (scheduler.runningIds.contains(nextTask.id)) {
                            continue
                        }

                        // Example: requiredCount 4 with count 3 starts now. The task is removed
                        // and the scan stops, so any other runnable task waits for the next
                        // finish.
                        val nextShouldRun = (nextTask.requiredCount - currentCount) == 1
                        if (nextShouldRun) {
                            GeckoLogger.d { "execute next task ${nextTask.id}, current count $currentCount" }
                            iterator.remove()
                            scheduler.execute(SequenceExecutionShell(scheduler, nextTask))
                            return@synchronized
                        }

                        queuedWaitIds.add(nextTask.id)
                        GeckoLogger.d { "task ${nextTask.id} keeps waiting, current count $currentCount" }
                    }

                    GeckoLogger.d { "$scheduler has ${queue.size} waiting tasks" }
                }
            }
        }
    }

    override fun run() {
        CoroutineTracing.begin("SequenceExecutionShell@d34d.run")
        try {
            executeTask()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        CoroutineTracing.end("SequenceExecutionShell@d34d.run")
    }
}
