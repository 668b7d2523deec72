/*
 * Waits for the manager's pending fetch job and, on a non-null result, refreshes blueBg, passes
 * the suggested ids to the optional callback and reports them shown.
 */
package app.ui

suspend fun SuggestProductFetchCoroutine(callback: ((List<String>) -> Unit)?) {
    TraceLogger.begin("RecommendProductUtil@508d.getSuggestProduct\$2")
    val job = RecommendProductManager.fetchJob
    // With no job, nothing is fetched or reported and only the trace calls run.
    if (job != null) {
        val result = job.await()
        if (result != null) {
            RecommendProductManager.blueBg = RecommendProductManager.computeBlueBg()
            callback?.invoke(RecommendProductManager.suggestedProductIds)
            RecommendProductManager.reportProductShow()
        }
    }
    TraceLogger.end("RecommendProductUtil@508d.getSuggestProduct\$2")
}
