/*
 * Awaits SparkPreloader.preload for the container inside a trace section, so timing covers
 * completion.
 */
package app.ui

private suspend fun preloadGeckoFile(container: ServiceContainer) {
    TraceUtils.beginSection("SmartSearchGeneralAdapter@7419.preloadGeckoFile\$1\$1")
    SparkPreloader.preload(container, null).await()
    TraceUtils.endSection("SmartSearchGeneralAdapter@7419.preloadGeckoFile\$1\$1")
}
