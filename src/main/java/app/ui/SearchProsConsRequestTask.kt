/*
 * Runs onStart on the IO dispatcher and waits for it to finish before issuing the pros and cons
 * request through the shared operator. Each result emitted by the request's flow is passed to
 * onResult, and the function returns only once the flow completes.
 */
package app.ui

internal suspend fun SearchProsConsRequestTask(
    goodsId: String,
    shopId: Int,
    pageToken: String,
    pageSize: Int,
    extra: Int,
    sortType: Int,
    priceRange: String,
    onStart: () -> Unit,
    onResult: (RequestResult2<EntityCardLandingPageResult>) -> Unit
) {
    TraceLogger.begin("SearchAggregationProsConsRequestHelper@3af.request$1")
    CoroutineLauncher6.withContext(TTDispatcherHolder.getDispatchers2().getIoDispatcher()) {
        onStart()
    }
    TTDispatcherHolder.operatorLazy.value.operator
        .request(goodsId, shopId, pageToken, pageSize, extra, sortType, priceRange)
        .collect { onResult(it) }
    TraceLogger.end("SearchAggregationProsConsRequestHelper@3af.request$1")
}
