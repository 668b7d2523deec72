/*
 * Awaits a container preload, passing null, within a single named trace section.
 */
package app.ui

private suspend fun preDecode(container: ServiceContainer) {
    TraceUtils.beginSection("SparkLiteController@22f9.preDecode\$1\$1")
    SparkPreloader.preload(container, null).await()
    TraceUtils.endSection("SparkLiteController@22f9.preDecode\$1\$1")
}
