/*
 * Waits for the time range's firstDelay, then passes the task list to TaskRunner6.runAll, inside
 * trace labels.
 */
package app.ui

internal suspend fun takoDoAfterLoad3Coroutine(timeRange: TimeRange7, tasks: List<Task3>) {
    TraceLogger.begin("TakoDoAfterLoadScheduler@9cc0.schedule\$3")
    val delay = timeRange.firstDelay
    DelayHelper2.delay(delay)
    TaskRunner6.runAll(tasks)
    TraceLogger.end("TakoDoAfterLoadScheduler@9cc0.schedule\$3")
}
