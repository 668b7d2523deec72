/*
 * Asks the handler's async task manager for prompt suggestions on the images and passes the result
 * to the callback. When there is no manager, it passes a fallback result with empty prompts and a
 * status code instead.
 */
package app.ui

suspend fun suggestPromptsWithImageCoroutine(imagePathList: List<String>, handler: BaseAIGCHandler, callback: (SuggestPromptsResult) -> Unit) {
    TraceLogger.begin("BaseAIGCHandler@68c9.reqSuggestPromptsWithImage$1")
    // One image selects type 1, while zero images or several images select 5.
    val type: Int = if (imagePathList.size == 1) 1 else 5
    val asyncTaskManager = handler.getAsyncTaskManager()
    callback(asyncTaskManager?.requestSuggestPrompts(type, imagePathList) ?: SuggestPromptsResult(prompts = emptyList(), defaultPrompt = null, statusCode = 500201, statusMsg = "null creationAsyncTaskManager", uploadDuration = 0L))
    TraceLogger.end("BaseAIGCHandler@68c9.reqSuggestPromptsWithImage$1")
}
