/*
 * Holds one search result's video list for paging. The constructor only indexes the given videos
 * by aid, and in this class awemeList grows only through loadMore, which fetches on the io
 * dispatcher and appends on the computation dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.withContext

class SearchAwemeListSource(awemes: List<Aweme>) : AwemeListRepo {

    override val awemeList: MutableList<Aweme> = mutableListOf()
    override var hasMore = true
    val awemeById: HashMap<String, Aweme> = hashMapOf()
    var loadMoreRequest: LoadMoreRequest? = null
    var cursor: Long? = null
    var position: Int = 0
    var loaded: Boolean = false
    @Volatile
    var cachedDispatchers: TTDispatchers? = null

    init {
        awemes.forEach { aweme -> awemeById[aweme.aid] = aweme }
    }

    // Created lazily with double-checked locking
    val dispatchers: TTDispatchers
        get() {
            // One volatile read lets later calls skip the lock.
            val localVal = cachedDispatchers
            if (localVal != null) {
                return localVal
            }
            synchronized(this) {
                return cachedDispatchers
                    ?: (DispatchersProvider.create() as TTDispatchers).also { cachedDispatchers = it }
            }
        }

    override suspend fun loadMore(): List<Aweme> {
        // Without a request there is nothing to page, so this returns an empty list and leaves
        // hasMore as it is.
        val request = loadMoreRequest ?: return emptyList()
        return try {
            val params = hashMapOf<String, Any?>().apply { putAll(request.params) }
            // Cursor order is the stored cursor, then a String offset param, then the list size;
            // with no cursor, no offset and 20 videos loaded, the cursor sent is "20".
            val nextCursor = cursor?.toString()
                ?: params["offset"] as String? ?: awemeList.size.toString()
            params["cursor"] = nextCursor
            params.remove("offset")
            val (awemes, more) = withContext(dispatchers.io) {
                request.load(params)
            }
            withContext(dispatchers.computation) {
                awemeList.addAll(awemes)
                hasMore = more
                awemes
            }
        } catch (e: Throwable) {
            // Any failure returns an empty list and leaves awemeList and hasMore as they were.
            emptyList()
        }
    }

    fun addAwemes(awemes: List<Aweme>?) {
        awemes?.forEach { aweme ->
            val aid = aweme.aid
            if (aid != null) {
                awemeById[aid] = aweme
            }
        }
    }
}
