package app.ui

/**
 * Named cache entry holding a SparkView, a mutable preload status and a prerender flag.
 */
data class SparkCache(
    val name: String,
    val sparkView: SparkView,
    var preloadStatus: PreloadStatus2,
    val prerender: Boolean = false
)
