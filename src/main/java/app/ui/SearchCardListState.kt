/*
 * Search card list state: the page network status (ErrorType.DEFAULT by default), common search
 * params, an optional network toast flag and a list of diff items.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.SearchApiResult

data class SearchCardListState(
    @JvmField val searchPageStatus: SearchNetworkStatusData = SearchNetworkStatusData(ErrorType.DEFAULT),
    @JvmField val searchCommonParam: SearchApiResult? = null,
    @JvmField val showNetworkToast: ResultHolder<Boolean>? = null,
    override val listState: ListState<DiffItem> = ListState()
) : ListViewModelState<SearchCardListState, DiffItem>
{
    /**
     * The item list and the latest, load-more and refresh async states are not stored. Each read
     * derives them from listState through ListStateHelper.
     */
    override val listItemState: List<DiffItem>
        get() = ListStateHelper.getListItemState(this)
    override val loadLatestState: AsyncState<LoadResult>
        get() = ListStateHelper.getLoadLatestState(this)
    override val loadMoreState: AsyncState<LoadResult>
        get() = ListStateHelper.getLoadMoreState(this)
    override val refreshState: AsyncState<LoadResult>
        get() = ListStateHelper.getRefreshState(this)
}
