/*
 * Awaits one of two preloads for the container, chosen by config, inside a trace section.
 */
package app.ui

private suspend fun preLoadAndDecodeBySchema(urlTemplate: String, container: ServiceContainer) {
    TraceUtils.beginSection("SparkLitePreLayoutHelper@fd49.preLoadAndDecodeBySchema\$1")
    // Config value 1 selects preload; every other value takes preloadGecko.
    if (SparkLiteConfigHolder.config != 1) {
        SparkPreloader.preloadGecko(container).await()
    } else {
        SparkPreloader.preload(container, null).await()
    }
    TraceUtils.endSection("SparkLitePreLayoutHelper@fd49.preLoadAndDecodeBySchema\$1")
}
