/*
 * Looks up a single task and, if its status is not async, queues its id and starts queue
 * processing.
 */
package app.ui

import java.util.Collections

suspend fun runUtilAsyncJob(self: T2VHandler, taskId: String) {
    val manager = self.taskManager() ?: return
    manager.queryTasks(Collections.singletonList(taskId))?.forEach { taskInfo ->
        if (taskInfo.asyncStatus.isAsync()) return@forEach
        GlobalAsyncTaskHandler.queue.add(taskInfo.taskId)
        GlobalAsyncTaskHandler.processNext()
    }
}
