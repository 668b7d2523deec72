/*
 * Schedules a SequenceTask on its scheduler. Under the lock of the scheduler's queue, it either
 * runs the task at once in a SequenceExecutionShell or inserts it into the queue ordered by
 * sortOrder. A task runs at once only when its id's count is exactly one short of requiredCount
 * and no task with that id is running. Queued tasks are picked up later by SequenceExecutionShell
 * when a running task finishes.
 */
package app.ui

internal class SequenceDispatchShell(
    scheduler: SequenceScheduler,
    task: SequenceTask
) : SequenceShell(scheduler, task) {

    fun dispatch() {
        val scheduler = currentScheduler.get()
        // If the scheduler has been released, the task is dropped after an error is logged.
        if (scheduler == null) {
            GeckoLogger.e { "Scheduler has been released" }
            return
        }

        GeckoLogger.d { "$this dispatching" }

        val counts = scheduler.counts
        val queue = scheduler.queue
        synchronized(queue) {
            val id = task.id
            val currentCount = counts[id] ?: 0

            // Example: with requiredCount 3 and count 2, 3 - 2 = 1, so the task runs now; with
            // count 1 the gap is 2 and it is queued.
            val shouldExecuteNow = (task.requiredCount - currentCount) == 1 && !scheduler.runningIds.contains(id)

            if (shouldExecuteNow) {
                GeckoLogger.d { "$this executes task $id immediately" }
                scheduler.execute(SequenceExecutionShell(scheduler, task))
            } else {
                // Binary search for the insert position, keeping the queue ordered by sortOrder
                var low = 0
                var high = queue.size - 1
                while (low <= high) {
                    // Equal sortOrder moves low past existing entries, so a new task lands after
                    // others with the same sortOrder. Example: for [1,2,2,5], a new 2 ends with
                    // low 3.
                    val mid = (high - low) / 2 + low
                    if (queue[mid].sortOrder > task.sortOrder) {
                        high = mid - 1
                        continue
                    }
                    if (queue[mid].sortOrder <= task.sortOrder) {
                        low = mid + 1
                    }
                }
                queue.add(low, task)
                GeckoLogger.d { "$this queued task $id, current count $currentCount, queue size ${queue.size}" }
            }
        }
    }

    override fun run() {
        CoroutineTracing.begin("SequenceDispatchShell@7f54.run")
        try {
            dispatch()
        } catch (t: Throwable) {
            // Throwables that ExceptionFilter marks ignorable are swallowed, and all others
            // propagate.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        CoroutineTracing.end("SequenceDispatchShell@7f54.run")
    }
}
