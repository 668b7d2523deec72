package app.ui

import spark.lynx.view.LiteLynxView

/**
 * Named cache entry for a LiteLynxView with a mutable preload status and prerender flag.
 */
data class SparkLiteCache(
    val name: String,
    val kitView: LiteLynxView,
    var preloadStatus: PreloadStatus2,
    val prerender: Boolean = false
)
