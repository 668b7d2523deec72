/*
 * Looks up a creation's task through the shared manager. It writes the task's creation id into
 * resultRef, a result slot shared with the caller.
 */
package app.ui

private suspend fun shouldAcceptMessageCoroutine(creationId: String, resultRef: kotlin.jvm.internal.Ref.ObjectRef<String>) {
    TraceLogger.begin("TextImageAlveVexServiceImpl@5c6f.shouldAcceptMessage$1")
    val asyncTaskManager = AsyncTaskManagerProvider.getManager()
    val creationAsyncTask = asyncTaskManager?.getTaskInfo(creationId)
    // resultRef keeps its earlier value when the manager, the task or its creation id is null.
    if (creationAsyncTask != null) {
        val retrievedCreationId = creationAsyncTask.creationId
        if (retrievedCreationId != null) {
            resultRef.element = retrievedCreationId
        }
    }
    
    TraceLogger.end("TextImageAlveVexServiceImpl@5c6f.shouldAcceptMessage$1")
}
