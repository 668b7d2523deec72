/*
 * Traces a Gecko preload for the container; await keeps the section open until completion.
 */
package app.ui

private suspend fun preloadGeckoFile(container: ServiceContainer) {
    TraceUtils.beginSection("SearchJediMixFeedAdapter@86a9.preloadGeckoFile\$2\$2")
    SparkPreloader.preloadGecko(container).await()
    TraceUtils.endSection("SearchJediMixFeedAdapter@86a9.preloadGeckoFile\$2\$2")
}
