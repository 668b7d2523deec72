/*
 * Reports a smart-search prefetch by passing every field of the given SmartSearchPrefetchParam to
 * SearchRemoteApi.prefetch, between trace begin and end markers.
 */
package app.ui

class SenAckContinuation(private val param: SmartSearchPrefetchParam) {

    suspend fun senAck() {
        TraceLogger.begin("SmartSearchLongPressPrefetcher@5dbc.senAck$1")
        SearchRemoteApi.prefetch(this.param.prefetchId,
            this.param.status,
            this.param.searchSource,
            this.param.cancelReason,
            this.param.prefetchType,
            this.param.degradeInfo)

        TraceLogger.end("SmartSearchLongPressPrefetcher@5dbc.senAck$1")
    }
}
