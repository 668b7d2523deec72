package app.ui

class SafeCall {

    companion object {
        // Runs the function, turning any throwable into a failed Result
        fun <R> runSafely(name: String, function: () -> R): Result<R> =
            runCatching { function() }
    }

    /**
     * The storage is created on first access and reused after that.
     */
    val cache by lazy { TopicsGuideStorage() }

}
