/*
 * Wraps an UploadStateSink so that each fail, complete or static cancel also runs finishAction,
 * ignoring any exception it throws; emit only forwards.
 */
package app.ui

class TaskCallback3(
    val listener: UploadStateSink,
    val finishAction: () -> Unit
) {
    /**
     * Read once at construction, so later changes to the sink's attempt are not seen here.
     */
    val attempt = listener.attempt
    fun emit(value: Any?, scope: PublishScope) {
        this.listener.emit(value, scope)
    }

    fun fail(code: Int, err: Throwable?) {
        this.listener.fail(code, err)
        try {
            finishAction()
        } catch (e: Exception) {
        }
    }

    fun complete(value: Any?, isFinal: Boolean) {
        this.listener.complete(value, isFinal)
        try {
            finishAction()
        } catch (e: Exception) {
        }
    }

    companion object {
        fun cancel(listener: TaskCallback3) {
            listener.listener.cancel(null)
            try {
                listener.finishAction()
            } catch (e: Exception) {
            }
        }
    }
}
