/*
 * Waits on the manager's state holder first; when it yields true and the fetch job is still
 * active, awaits that job and applies the same blueBg, callback and report steps.
 */
package app.ui

suspend fun SuggestProductPollCoroutine(callback: ((List<String>) -> Unit)?) {
    TraceLogger.begin("RecommendProductUtil@508d.getSuggestProduct\$1")
    val ok = RecommendProductManager.stateHolder.await()
    if (ok) {
        val job = RecommendProductManager.fetchJob
        // A job that has already finished is not awaited here, so its result is neither delivered
        // nor reported.
        if (job != null && job.isActive) {
            val fetchJob = RecommendProductManager.fetchJob
            if (fetchJob != null) {
                val result = fetchJob.await()
                if (result != null) {
                    RecommendProductManager.blueBg = RecommendProductManager.computeBlueBg()
                    callback?.invoke(RecommendProductManager.suggestedProductIds)
                    RecommendProductManager.reportProductShow()
                }
            }
        }
    }
    TraceLogger.end("RecommendProductUtil@508d.getSuggestProduct\$1")
}
