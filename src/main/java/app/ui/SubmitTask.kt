/*
 * Runs prefetchUrlsRunner inside CoroutineScopes.coroutineScope, wrapped by trace begin and end
 * markers.
 */
package app.ui

suspend fun submitTask(component: FullWidthEffectCarouselComponent, urls: List<String>) {
    TraceSection.begin("IconPrefetchManager@1448.submit$1")
    CoroutineScopes.coroutineScope {
        prefetchUrlsRunner(component, urls)
    }
    TraceSection.end("IconPrefetchManager@1448.submit$1")

}
