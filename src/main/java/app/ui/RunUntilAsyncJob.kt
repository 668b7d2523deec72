/*
 * Restores one creation's task, then follows its updates. Each update goes to
 * GlobalAsyncTaskHandler.onTaskUpdated with the caller's scope, until the flow ends.
 */
package app.ui

import java.util.Collections
import kotlinx.coroutines.CoroutineScope

private suspend fun runUntilAsyncJob(scope: CoroutineScope, creationId: String) {
    TraceLogger.begin("GlobalAsyncTaskHandler@3a85.runUntilAsync\$job\$1")
    // Restore is requested before observing. managerLazy.value is read separately for each step,
    // so a null manager skips that step.
    GlobalAsyncTaskHandler.managerLazy.value?.restoreTasks("GlobalAsyncTaskHandler", Collections.singletonList(creationId))
    GlobalAsyncTaskHandler.managerLazy.value?.observeTask(creationId)?.collect { taskInfo ->
        TraceLogger.begin("GlobalAsyncTaskHandler@3a85.runUntilAsync\$job\$1\$1\$1")
        GlobalAsyncTaskHandler.onTaskUpdated(scope, creationId, taskInfo)
        TraceLogger.end("GlobalAsyncTaskHandler@3a85.runUntilAsync\$job\$1\$1\$1")
    }
    // Runs only after the observed flow completes, or right away if there was no manager.
    TraceLogger.end("GlobalAsyncTaskHandler@3a85.runUntilAsync\$job\$1")
}
