/*
 * Calls onTimer on every task of the TaskTimer, each guarded by SafeGuardRunner, then reposts the
 * timer's runnable after 1000 so the tick repeats. A throwable skips the repost and is rethrown
 * unless TraceExceptionHandler handles it.
 */
package app.ui

class TaskTimerRunnable(
    private val taskTimer: TaskTimer
) : Runnable {

    override fun run() {
        TraceLogger.begin("TaskTimer@561f.timerAction$1")

        try {
            taskTimer.tasks.forEach { task ->
                SafeGuardRunner.safeHandler {
                    task.onTimer()
                }
            }

            HandlerUtils.postDelayed(1000, taskTimer.handler, taskTimer.runnable)
        } catch (e: Throwable) {
            if (!TraceExceptionHandler.handle(e)) {
                throw e
            }
        }
        TraceLogger.end("TaskTimer@561f.timerAction$1")
    }
}
