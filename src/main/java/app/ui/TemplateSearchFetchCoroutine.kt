/*
 * Fetches one page of template search results, checks that the response is valid, and hands the
 * outcome to the component on the main thread. The component's cursor and searchId are shared
 * state: the request reads the cursor, and a successful response writes the next cursor, so a
 * later load-more call continues from that point. The success path filters the returned assets and
 * either appends them to the current list or replaces it. After either outcome, a first-page
 * search that is not silent sends one analytics event. The response or the failure decides that
 * event's success flag and result count.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.AutoCutAssetChecker
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchResultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body of TemplateSearchCoreComponent.fetchTemplateList: requests one page of search results,
 * hands the outcome to the component on the main thread and reports the search event.
 */
class TemplateSearchFetchCoroutine(
    val api: TemplateSearchNetApi,
    val keyword: String,
    val component: TemplateSearchCoreComponent,
    val count: Int,
    val searchPageContext: TemplateSearchPageContext<TemplateSearchNetApi>,
    val loadMore: Boolean,
    val dataCategory: TemplateCategoryData,
    val isPreload: Boolean,
    val from: Int,
    val silentSearch: Boolean,
    val startTime: Long,
) {
    suspend operator fun invoke() {
        // The same name goes to begin and end so the traced section pairs up.
        val b819 = "TemplateSearchCoreComponent@b819.fetchTemplateList\$1"
        MethodTracer.begin(b819)
        val fetchResult = runCatching {
            val response = api.searchTemplates(
                keyword,
                component.cursor.toInt(),
                count,
                "normal_search",
                searchPageContext.appId(),
                searchPageContext.accessKey,
                searchPageContext.versions().first,
                searchPageContext.versions().second,
                searchPageContext.platform(),
                component.searchId,
            )
            val statusCode = response.statusCode
            // A response is valid only with status 0, a non-null impression id and a non-null
            // cursor; for example, status 0 with a null cursor still fails.
            if (statusCode != null && statusCode == 0 && response.logPb?.imprId != null && response.cursor != null) {
                response
            } else {
                // The exception carries the response so the failure path can still count its
                // assets for the event.
                throw TemplateSearchException(
                    "statusCode = ${response.statusCode}, cursor = ${response.cursor}",
                    response,
                )
            }
        }
        val error = fetchResult.exceptionOrNull()
        val (response, success) = if (error != null) {
            Logger.error(
                LogTag.SEARCH,
                "[error] fetch search result, cursor=${component.cursor}, count=$count, loadMore=$loadMore" +
                    ", preload=$isPreload, from=$from",
                error,
            )
            withContext(Dispatchers.Main) {
                component.onSearchFailed(loadMore, error, dataCategory, isPreload)
            }
            // Only a TemplateSearchException carries a response; for any other error the response
            // is null and the reported result count becomes 0.
            Pair((error as? TemplateSearchException)?.response, false)
        } else {
            val response: TemplateSearchResultResponse = fetchResult.getOrThrow()
            // This is kept before the overwrite, so the success log shows the cursor this page was
            // requested with.
            val previousCursor = component.cursor
            // The first search id that is set is kept, and later pages do not replace it.
            component.searchId = component.searchId ?: response.logPb?.imprId
            component.cursor = response.cursor ?: 0L
            // hasMore is true only when _hasMore equals 1.
            val pageInfo = TemplateSearchPageInfo(
                response._hasMore == 1,
                response.logPb?.imprId,
                false,
                false,
                loadMore,
                null,
                null,
                220,
            )
            val currentList = component.currentList(dataCategory) ?: emptyList()
            // Assets that AutoCutAssetChecker rejects are dropped, so dataList can be shorter than
            // the response's asset list; a null asset list gives an empty list.
            val dataList = response.assetList?.mapNotNull { asset ->
                if (AutoCutAssetChecker.isSupported(asset)) TemplateSearchItem(asset, false, 0, 0) else null
            } ?: emptyList()
            // On load more the new page goes after the current list. For example, 20 current items
            // plus 10 new gives 30, with the new 10 last. A fresh search shows only the new page.
            val mergedList = if (loadMore) currentList + dataList else dataList
            Logger.info(
                LogTag.SEARCH,
                "[success] fetch search result, cursor=$previousCursor, count=$count" +
                    ", nextCursor=${response.cursor}, hasMore=${response._hasMore == 1}" +
                    ", curList=${currentList.size}, dataList=${dataList.size}, loadMore=$loadMore" +
                    ", preload=$isPreload, from=$from",
            )
            withContext(Dispatchers.Main) {
                component.onSearchSucceeded(dataCategory, pageInfo, mergedList)
            }
            Pair(response, true)
        }
        // The event is sent only for a fresh search that is not silent, after success or failure
        // alike.
        if (!loadMore && !silentSearch) {
            // Uses the component's search id, or this response's impression id when that id is
            // null or empty.
            val searchId = if (!component.searchId.isNullOrEmpty()) component.searchId else response?.logPb?.imprId
            val enterFrom = component.searchParams.enterFrom
            val enterMethod = component.searchParams.enterMethod
            // Measured from the startTime passed in, in milliseconds cut to Int.
            val duration = (System.currentTimeMillis() - startTime).toInt()
            // Counts the raw assets from the response, before the support filter.
            val resultCount = response?.assetList?.size ?: 0
            val isQuickSearch = if (component.searchParams.isQuickSearch) 1 else 0
            val creationId = component.host()?.shortVideoContextHolder()?.shortVideoContext?.creationId
            val params = EventParamsBuilder()
            params.append("search_id", searchId)
            params.append("enter_from", enterFrom)
            params.append("search_type", "create_tab_search_general")
            params.append("enter_method", enterMethod)
            params.appendInt(isQuickSearch, "is_quick_search")
            params.append("search_keyword", keyword)
            params.appendInt(duration, "duration")
            params.appendInt(if (success) 1 else 0, "is_success")
            params.appendInt(resultCount, "search_result_count")
            params.append("creation_id", creationId)
            EventReporter.onEvent("create_tab_search", params.map)
        }
        MethodTracer.end(b819)
    }
}
