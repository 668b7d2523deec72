/*
 * Fetches live search results through the list loader operator's loadMore call and stores the list
 * or the caught exception in loadMore state, bracketed by trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.videmodel.SearchLiveViewModel
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList

private suspend fun SearchLiveViewModel.refreshSearchDataList(searchParam: SearchRequestParam) {
    TraceLogger.begin("SearchLiveViewModel@5194.refreshSearchDataList\$1")
    try { val p=listLoader.value as OperatorHolder4; val d=(p.operator as SearchLiveOperator).loadMore(searchParam) as SearchLiveList
        // Only loadMore changes here, so useLiveRankAdList keeps its current value.
        setState{copy(loadMore = Success(d, false))} }
    catch(e:Exception){setState{copy(loadMore=Fail(e,false))}}
    TraceLogger.end("SearchLiveViewModel@5194.refreshSearchDataList\$1")
}
