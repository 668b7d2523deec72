/*
 * On the background dispatcher, asks the shared holder's operator for the bubble items of the
 * query. It then collects them into a BubbleResponseCollector that carries the load flag.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 抓取搜索热点气泡的协程体。
 */
suspend fun SearchBubbleInfoCoroutine(query: String, load: Boolean) {
    TraceLogger.begin("SearchHotTipsDataManager@b8d2.getSearchBubbleInfo\$1")
    withContext(CoroutineDispatchers.backgroundDispatcher) {
        TraceLogger.begin("SearchHotTipsDataManager@b8d2.getSearchBubbleInfo\$1\$1")
        // Each cast throws if the holder's value or its operator has a different type.
        val vm = (SearchBubbleFlowHolder.flow.value as OperatorHolder).operator as PageFlowProvider
        val flow = vm.observeItems(query)
        flow.collect(BubbleResponseCollector(load))
        TraceLogger.end("SearchHotTipsDataManager@b8d2.getSearchBubbleInfo\$1\$1")
    }
    TraceLogger.end("SearchHotTipsDataManager@b8d2.getSearchBubbleInfo\$1")
}
