/*
 * Handles one stroke download. Both end paths stop the tracker first. On finish it reports 100%
 * progress and looks the effect up in the cache by task ID. It converts the effect through the
 * repository and reports success as not from cache.
 */
package app.ui

internal class StrokeDownloadListener(
    private val tracker: EffectDownloadTask,
    private val onProgressCallback: (taskId: String, progress: Int) -> Unit,
    private val repository: CutoutStrokeRepository,
    private val onError: (taskId: String, error: ResourceError) -> Unit,
    private val onDownloadSuccess: (stroke: StrokeItem, fromCache: Boolean) -> Unit,
) : DownloadCallback {
    override fun onError(taskId: String, error: ResourceError) {
        tracker.stop()
        onError.invoke(taskId, error)
    }

    /**
     * filePath is ignored; the result comes only from EffectCache.
     */
    override fun onFinished(taskId: String, filePath: String?) {
        tracker.stop()
        onProgressCallback.invoke(taskId, 100)
        val effect = EffectCache.getEffect(taskId)
        val item = repository.toStrokeItem(effect)
        // A missing cache entry or a failed conversion becomes an error with code -1.
        if (effect != null && item != null) {
            onDownloadSuccess(item, false)
        } else {
            onError.invoke(
                taskId,
                ResourceError(
                    ex = IllegalStateException("effect is not exist"),
                    errorCode = -1,
                )
            )
        }
    }

    /**
     * Per-step progress is ignored; only 100 is reported, on finish.
     */
    override fun onProgress(progress: Int) {
    }
}
