/*
 * Runs one search call for the request between trace markers and returns the raw response
 * unchanged.
 */
package app.ui

suspend fun startRealRequest(smartSearchRequest: SmartSearchRequest2): Any? {
    TraceLogger.begin("SmartSearchLongPressPrefetcher@5dbc.startRealRequest\$1")
    val response = SearchRemoteApi.search(smartSearchRequest)
    TraceLogger.end("SmartSearchLongPressPrefetcher@5dbc.startRealRequest\$1")
    return response
}
