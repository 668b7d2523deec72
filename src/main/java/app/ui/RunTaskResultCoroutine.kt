/*
 * Runs one task definition with its payload inside a trace section and returns the task's result,
 * which may be null.
 */
package app.ui

suspend fun runTaskResultCoroutine(
    _taskDef: TaskDefinition<Any>,
    _payload: TaskPayload<Any>
): Any? {
    TraceSection.begin("SocialAsyncTaskScheduler@5632.start\$runTasks\$job\$1\$result\$1")
    val result = _taskDef.run(_payload)
    TraceSection.end("SocialAsyncTaskScheduler@5632.start\$runTasks\$job\$1\$result\$1")
    return result
}
