/*
 * A paging presenter for search results. loadRequest sends the shared request state to the
 * continuous-loading API. handleData advances the cursor and timestamp from each response and
 * merges the like state cached in the aweme service into the new items before writing them back.
 * It then records the list under searchId and position. bindData seeds the presenter with an
 * existing list.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.search.common.model.ContinuousLoadingAwemeList
import com.ss.android.ugc.aweme.search.common.repo.SearchContinuousLoadingApi

class SearchAwemeListModel : AwemeListPresenter<ContinuousLoadingAwemeList>() {
  var searchId: String? = null
  private val awemeService: Lazy<IAwemeService> = lazy { AwemeServiceProvider.get() }
  var position: String = "0"
  private val searchApi: Lazy<SearchContinuousLoadingApi> = lazy { SearchApiProvider.continuousLoadingApi() }
  /**
   * Shared mutable state: callers set the query fields through getRequestParams, and handleData
   * advances cursor and timestamp.
   */
  private val requestParams: Lazy<SearchRequestState> = lazy { SearchRequestState() }

  var loadedCount = 0
  var onLoaded: Function1<ContinuousLoadingAwemeList?, Unit>? = null

  /**
   * Each getRequestParams call returns the same lazy instance, so all the fields come from one
   * state.
   */
  override fun loadRequest(): EventLoopWakeContainer<ContinuousLoadingAwemeList> =
    searchApi.value.getAwemeList(
      getRequestParams().keyword,
      getRequestParams().source,
      getRequestParams().sortType,
      getRequestParams().cursor,
      getRequestParams().count,
      getRequestParams().timestamp
    )


  fun getRequestParams(): SearchRequestState {
    return requestParams.value
  }

  override fun handleData(list: ContinuousLoadingAwemeList?) {
        super.handleData(list)
        // A null response leaves the cursor unchanged, but the recording and the onLoaded callback
        // below still run.
        if (list != null) {
          getRequestParams().cursor = list.cursor
        // Taken from the last item of the whole list held by the presenter, not just this page; 0
        // when there are no items.
        getRequestParams().timestamp = getItems().lastOrNull()?.createTime ?: 0L
          loadedCount = MixFeedMapper.updateLoadedCount(loadedCount, mListQueryType == 1, list.awemeList)
          // The cached digg state wins over the response, and the merged item is then stored back
          // into the service.
          list.awemeList?.forEach {
          val aweme = awemeService.value.getAwemeById(it.aid ?: "")
          if (aweme != null) {
            it.userDigg = aweme.userDigg
            aweme.statistics?.diggCount?.let { digCount ->
              it.statistics.diggCount = digCount
            }
          }
          awemeService.value.updateAweme(it)
        }
      }
    // Records mData, so it also runs after a null response.
    searchId?.let { FeedDataSink.record(it, position, this.mData.awemeList, false) }
    onLoaded?.invoke(list)
  }

  /**
   * Sets mData directly without handleData, so the cursor and timestamp are not updated.
   */
  fun bindData(list: ContinuousLoadingAwemeList) {
    mData = list
    loadedCount = list.awemeList?.size ?: 0
  }

  override fun onModelBound() {
    super.onModelBound()
    searchId?.let { FeedDataSink.record(it, position, this.mData.awemeList, false) }
  }
}
