/*
 * Queries the photo model's current task and adds each returned task that is not in async mode to
 * the global task id collection.
 */
package app.ui

class RunUtilAsyncIfNeedCoroutine(
    private val handler: AiLiveTaskHandler
) {

    suspend fun run() {
        TraceLogger.begin("AILiveTaskHandler@e060.runUtilAsyncIfNeed\$1")

        val taskId = handler.getEditModel().getAILivePhotoModel().getTaskId()
        // Without a task id, no query runs.
        if (taskId != null) {
            handler.getTaskManager()
                ?.queryTasks(listOf(taskId))
                ?.forEach {
                    if (!isAsyncMode(it.asyncStatus)) {
                        GlobalAsyncTaskHandler.taskIds.add(it.taskId)
                        // The notification follows every single addition, so several matching
                        // tasks trigger several notifications.
                        GlobalAsyncTaskHandler.onTaskIdsChanged()
                    }
                }
        }

        TraceLogger.end("AILiveTaskHandler@e060.runUtilAsyncIfNeed\$1")
    }
}
