/*
 * Awaits preloadGecko between trace markers, so the section spans the whole preload.
 */
package app.ui

private suspend fun preloadGeckoFile(container: ServiceContainer) {
    TraceUtils.beginSection("SmartSearchGeneralAdapter@7419.preloadGeckoFile\$1\$2")
    SparkPreloader.preloadGecko(container).await()
    TraceUtils.endSection("SmartSearchGeneralAdapter@7419.preloadGeckoFile\$1\$2")
}
