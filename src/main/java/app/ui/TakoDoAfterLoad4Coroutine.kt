/*
 * Waits for the time range's secondDelay, then passes the task list to TaskRunner6.runAll, inside
 * trace labels.
 */
package app.ui

internal suspend fun takoDoAfterLoad4Coroutine(timeRange: TimeRange7, tasks: List<Task3>) {
    TraceLogger.begin("TakoDoAfterLoadScheduler@9cc0.schedule\$4")
    val delay = timeRange.secondDelay
    DelayHelper2.delay(delay)
    TaskRunner6.runAll(tasks)
    TraceLogger.end("TakoDoAfterLoadScheduler@9cc0.schedule\$4")
}
