/*
 * Runs every registered child task concurrently in the given scope with the same input and waits
 * for all of them. A failure is logged with its message and not rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun AbstractParentTask<TaskInput, AbsTaskOutput>.startBackgroundTasks(
    scope: CoroutineScope,
    input: PublicTaskInput
) {
    try {
        logInfo("Starting ${tasks.size} background tasks")
        val toWorkTasks = tasks
            .map { childTask ->
                scope.async {
                    runChild(childTask, input)
                }
            }
        // awaitAll throws on the first failed child, and that exception lands in the catch below.
        toWorkTasks.awaitAll()
        logInfo("All background tasks completed")
    } catch (e: Exception) {
        logInfo("Background tasks execution failed: ${e.message}")
    }
}
