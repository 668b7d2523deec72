/*
 * Fetches a buffered flow built from the cache key, timestamp, query, offset and count, and emits
 * that flow once as the value.
 */
package app.ui

import X._02e8

class SearchEntityCardFetcher(
    private val cacheKey: String,
    private val timestamp: Long,
    private val query: String,
    private val offset: Int,
    private val count: Int,
) : suspend (_02e8<Any?>) -> Unit {

    override suspend fun invoke(collector: _02e8<Any?>) {
        TraceLogger.begin("SearchEntityCardCacheManager@717d.get\$2\$1")
        // The operator is cast to BufferedFlowFactory, so an operator of any other type throws
        // here.
        val operator = PageCache.pageCacheLazy.value.getOperator() as BufferedFlowFactory
        val result = operator.createBufferedFlow(cacheKey, timestamp, query, offset, count)
        collector.emit(result)
        TraceLogger.end("SearchEntityCardCacheManager@717d.get\$2\$1")
    }
}
