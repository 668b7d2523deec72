/*
 * Collects status updates for one task until its flow ends; with no manager or no flow, it returns
 * at once.
 */
package app.ui

import Y.TaskResultCollector

suspend fun BaseAIGCHandler.observeTaskStatus(taskId: String) {
    val flow = AsyncTaskManagerProvider.getManager()?.observeTask(taskId)
    flow?.let { it ->
        AsyncEventFlow2.wrapFlow(
            MappedFlow3(flow = it)
        )
    }?.collect(
        TaskResultCollector(
            taskId = taskId,
            baseTaskHandler = this
        )
    )
}
