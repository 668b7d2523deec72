/*
 * Preloads general visual-search data for one request inside a trace section, marking the network
 * start for its source, and returns the fetched result.
 */
package app.ui

class SmartSearchPreloadJob(
    private val request: VisualSearchRequestParam,
    private val source:String) {
    suspend fun run(): Any? {
        TraceLogger.begin("SmartSearchVisionPrefetcher@9eb3.startPreload\$1")
        // Records the network-start phase before the fetch is issued.
        VisualSearchSessionTracker.start(LoadPhase.START_NETWORK, source)
        val v =
            VisualSearchRequests.fetchGeneralData(request)
        TraceLogger.end("SmartSearchVisionPrefetcher@9eb3.startPreload\$1")
        return v
    }
}
