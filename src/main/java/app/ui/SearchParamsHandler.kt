/*
 * Answers a bridge call with the feed anchor text as fromGroupId and the search history as
 * historyList, always with code 1 and "success".
 */
package app.ui

import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService

class SearchParamsHandler(val searchContext: MixMallEventRegistrar) : BridgeHandler {
    override fun handle(
        data: Map<*, *>,
        cardContext: Map<*, *>,
        callback: BridgeCallback1
    ) {
        // !! throws if the feed service is missing, while a missing search service gives an empty
        // history instead.
        val fromGroupId = ServiceManager.get().getService(
            ICommonFeedApiService::class.java
        )!!.getAnchorText().let { if (it.isEmpty()) "" else it }
        val historyList = (pluggableSpi<ISearchService>(ISearchService::class.java))?.getHistoryList()
            ?: ""
        callback.respond(
            1, "success",
            mapOf(
                Pair("fromGroupId", fromGroupId),
                Pair("historyList", historyList)
            )
        )
    }
}
