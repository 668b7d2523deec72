/*
 * Fetches the next page of a horizontal search list. The raw JSON from commonHorizontalLodMore is
 * parsed into SearchHorizontalData, the shared SearchAwemeListSource cursor is moved forward, and
 * the aweme list is returned with a has-more flag.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew

class SearchLynxLoadMoreCoroutine(
    val request: PageRequestData,
    val requestParams: HashMap<String, String>,
    val cursor: SearchAwemeListSource,
) {
    suspend fun invokeSuspend(): Pair<List<Aweme>?, Boolean> {
        TraceLogger.begin("SearchLynxAwemeListRepoViewModel\$RepoImpl@a2b7.doLoadMore\$2")
        val rawJson = SearchApiNew.api.commonHorizontalLodMore(this.request.url, this.requestParams) as String
        val type = object : TypeToken<SearchHorizontalData>() {}.type
        val response = GsonHelper2.fromJson(rawJson, type) as SearchHorizontalData?
        this.cursor.cursor = response?.newCursor
        val result = response?.let { resp ->
            val items = resp.awemeList
            // More pages are reported only if the server says so and this page held items, so an
            // empty page ends paging.
            val hasMore = resp.hasMore == true && !items.isNullOrEmpty()
            Pair(items, hasMore)
        } ?: Pair(null, false)
        TraceLogger.end("SearchLynxAwemeListRepoViewModel\$RepoImpl@a2b7.doLoadMore\$2")
        return result
    }
}
