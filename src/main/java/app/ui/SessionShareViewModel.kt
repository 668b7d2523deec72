/*
 * Holds state for picking friends to share with: LiveData lists of selected, pending and searched
 * users, plus paging fields for keyword search. Loading and searching both launch on an IO scope
 * built from one shared job context, each with its own exception handler. Search pages through
 * results by cursor. It either replaces searchResults or appends to it, depending on whether a
 * further page was asked for.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.friends.model.SummonFriendItem
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.CoroutineExceptionHandler

class SessionShareViewModel {
    var isLoading: Boolean = false
    val selectedUsers = MutableLiveData<List<ShareFriendItem>>()
    val pendingUsers = MutableLiveData<List<ShareFriendItem>>()
    val searchResults = MutableLiveData<List<ShareFriendItem>>()
    var hasMore = false
    /**
     * Paging cursor taken from the last accepted search response; reset to 0 when a new search
     * starts.
     */
    var cursor = 0L
    var keyword = ""
    /**
     * Set in seconds since the epoch on each non-refresh load; stays -1 until then.
     */
    var lastRequestTime = -1L
    /**
     * Shared by every coroutine scope this class creates.
     */
    val coroutineContext = JobCanceller2.create()
    val searchDispatcher = ScopedExceptionHandler(CoroutineExceptionHandler.Key, 1)
    val rawItems: MutableList<SummonFriendItem> = ArrayList()
    val friendItems: MutableList<ShareFriendItem> = ArrayList()

    /**
     * A non-refresh load always runs and clears isLoading. A refresh runs only while isLoading is
     * true; otherwise it reports false to the callback at once and launches nothing. Errors go to
     * LoadFriendsErrorHandler, which receives the same refresh flag and callback.
     */
    fun loadFriends(refresh: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        if (!refresh) {
            lastRequestTime = System.currentTimeMillis() / 1000
            isLoading = false
        } else if (!isLoading) {
            callback?.invoke(false)
            return
        }
        val handler = LoadFriendsErrorHandler(CoroutineExceptionHandler.Key, refresh, callback)
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(Dispatchers4.io.plus(coroutineContext).plus(handler)),
            null, null,
            LoadFriendsData(this, refresh, null), 3
        )
    }

    /**
     * Returns false without launching for an empty query, or for a load-more after the last
     * response reported no more pages. Otherwise it starts the request and returns true. Example:
     * a new query resets cursor to 0; a response carrying hasMore true then lets the next
     * load-more send that response's cursor.
     */
    fun searchFriends(query: String, loadMore: Boolean): Boolean {
        if (query.isEmpty()) return false
        // Stored before the launch, so a response for an earlier query fails the keyword check
        // below.
        keyword = query
        if (!loadMore) {
            cursor = 0L
            hasMore = false
        } else if (!hasMore) return false
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(Dispatchers4.io.plus(coroutineContext).plus(searchDispatcher)),
            null, null,
            {
                val response = CoroutineLauncher6.requestSearch(
                    CoroutineDispatchers.io,
                    SearchFriendsRequest(this@SessionShareViewModel, 50L, cursor, query, "at_user", null)
                )
                // Results for a keyword that has since changed are dropped
                if (response.keyword == keyword) {
                    hasMore = response.hasMore
                    cursor = response.cursor
                    searchResults.value = if (loadMore) {
                        // A load-more appends the new page to a copy of the current list, starting
                        // from an empty list if there is none yet.
                        val merged = ArrayList(searchResults.value ?: emptyList())
                        merged.addAll(response.items.map { ShareFriendItem(it.mUser) })
                        merged
                    } else {
                        response.items.map { ShareFriendItem(it.mUser) }
                    }
                }
            },
            3
        )
        return true
    }

    companion object {
        const val defaultCode = 0

        /**
         * True only when the current region is non-empty and equals the user's region; a null or
         * empty region gives false.
         */
        @JvmStatic
        fun isSameRegion(user: User): Boolean {
            ServiceLocator30.get().getRegionService()
            val currentRegion = RegionProvider5.get()
            return !currentRegion.isNullOrEmpty() && currentRegion == user.region
        }
    }
}
