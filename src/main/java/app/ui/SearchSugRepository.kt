/*
 * Fetches search suggestions and keeps only responses newer than the last one accepted, turning
 * every rejected or failed fetch into a null result. A mutex-guarded counter numbers each request,
 * the server echoes that number back, and each accepted response advances the high-water mark.
 */
package app.ui

import com.ss.android.ugc.aweme.search.creation.net.SimpleSearchSugApi
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SearchSugRepository : SearchSugApi {
    private var requestCounter = -1L
    private var lastAcceptedOrder = -10086L

    private val mutex = Mutex()
    private val api: SimpleSearchSugApi? by lazy { SimpleSearchSugApi.create() }

    override suspend fun searchSug(keyword: String, searchId: String?): SearchSugResponse? {
        // Numbers start at 0 because the counter begins at -1.
        val requestOrder = mutex.withLock { ++requestCounter }
        return kotlin.runCatching {
            val response = api?.fetchSug(keyword, "search_creation_template_sug", 10, requestOrder, searchId ?: "")
                ?: error("response is null.")
            val responseOrder = response.requestOrder
                ?: response.drop("requestOrder is null")
            val sugList = response.sugList
            if (sugList.isNullOrEmpty()) {
                response.drop("Sug list is null or empty")
            }
            mutex.withLock {
                // Equal or older orders are rejected: if requests 3 and 4 overlap and 4 answers
                // first, lastAcceptedOrder becomes 4 and the late 3 is dropped.
                if (responseOrder <= lastAcceptedOrder) {
                    response.drop("Sug list is out of date")
                }
                lastAcceptedOrder = responseOrder
            }
            // The log line is built but not written anywhere.
            "[take] receive sug list: keyword=${response.keyword ?: response.originQuery} responseOrder=$responseOrder size=${sugList.size}"
            response.apply {
                this.keyword = keyword
            }
        }.getOrNull()
    }

    /**
     * Throws so that runCatching in searchSug turns the rejection into null.
     */
    private fun SearchSugResponse.drop(reason: String): Nothing {
        // The log line is built but not written anywhere.
        "[drop] receive sug list: keyword=${keyword ?: originQuery} responseOrder=$requestOrder reason=$reason"
        error(reason)
    }
}
