/*
 * Loads the next page of live search results through the list loader's operator and records the
 * list or the caught exception in the view model's loadMore state, with trace markers around the
 * work.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.videmodel.SearchLiveViewModel
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList

internal suspend fun SearchLiveViewModel.searchLiveLoadMore(search: SearchRequestParam) {
    TraceLogger.begin("SearchLiveViewModel@5194.searchLiveLoadMore\$1")
    try { val p=listLoader.value as OperatorHolder4; val d=(p.operator as SearchLiveOperator).loadMore(search) as SearchLiveList
        // Success also clears useLiveRankAdList.
        setState { copy(loadMore = Success(d, false), useLiveRankAdList = false) } }
    catch(e:Exception){setState{copy(loadMore=Fail(e,false))}}
    TraceLogger.end("SearchLiveViewModel@5194.searchLiveLoadMore\$1")
}
