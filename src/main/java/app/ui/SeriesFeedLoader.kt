/*
 * Pages drama feed items for one scene. loadPage calls the data source on the IO dispatcher and
 * sends the ids of videos already loaded. It keeps newly seen videos in awemeSet, turns them into
 * item refs and reports the timing to the event service. A refresh when data already exists
 * replays the stored videos without fetching. hasMore, fetchMode and awemeSet persist across
 * calls, and isLoading is true while loadPage runs.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeriesFeedLoader<T>(
    private val scene: String,
    dataSource: DramaFeedDataSource
) : ListPageSource<T> {
    @Suppress("UNCHECKED_CAST")
    private val dataSource = dataSource as InnerFeedDataSource<T>
    private val loadDataOnceInLoading = AtomicBoolean(false)
    /**
     * Insertion order decides which ids go into the request, and duplicate Awemes are rejected by
     * the set.
     */
    private val awemeSet = linkedSetOf<Aweme>()
    private var hasMore = true
    private var fetchMode = "init_fetch"

    companion object {
        @JvmStatic
        fun trackDuration(startTime: Long, fillParam: (HashMap<String, String>) -> Unit) {
            MiniDramaETInjectService.getService()?.let { etInjectService ->
                val param: HashMap<String, String> = linkedMapOf(
                    "duration" to (System.currentTimeMillis() - startTime).toString()
                )
                fillParam(param)

                etInjectService.onEventV3(
                    "drama_inner_feed_recommend_track",
                    param
                )
            }
        }
    }

    override val hasMoreItems: Boolean
        get() = InnerFeedRecommendSwitch.isEnabled() && hasMore && dataSource.isLoggedIn()
    override val isLoading: Boolean
        get() = loadDataOnceInLoading.get()

    override suspend fun loadPage(isLoadMore: Boolean): Pair<Boolean, List<T>> {
        loadDataOnceInLoading.set(true)
        val startTime = System.currentTimeMillis()
        try {
            // A refresh with stored data returns all stored items. It switches to "load_more" so
            // the next fetch continues from them.
            if (!isLoadMore && awemeSet.isNotEmpty()) {
                fetchMode = "load_more"
                val refs = awemeSet.mapNotNull { dataSource.toItemRef(it) }
                return hasMore to refs
            }

            fetchMode = if (isLoadMore) {
                "load_more"
            } else {
                "init_fetch"
            }

            // For example, stored aids 11, 22 and 33 with a cap of 2 give "11,22". An empty set
            // gives "".
            val params = awemeSet.map {
                it.aid
            }.take(FooterHeightConfig.maxCollectionIdSize.value).joinToString(",")

            val featureCount = withContext(Dispatchers.IO) {
                dataSource.fetchFeed(params, fetchMode, scene)
            }
            // A null hasMore from the server counts as false.
            hasMore = featureCount.hasMore == true
            fetchMode = "load_more"

            val newData = featureCount.feedItemList.orEmpty()

            // Keep only videos that were not loaded before
            val data = newData.filter {
                // add both tests and records each video, so new ones join the ids of later
                // requests.
                awemeSet.add(it)
            }
            val refs = data.mapNotNull { dataSource.toItemRef(it) }
            trackDuration(startTime) { param ->
                param["slide_num"] = refs.size.toString()
            }
            return hasMore to refs
        } catch (e: Exception) {
            // A failure that is not an ApiException is reported as "-10" with its message.
            val errorCode = if (e is ApiException) e.errorCode.toString() else "-10"
            val errorMsg = if (e is ApiException) e.errorMsg else e.message

            trackDuration(startTime) { param ->
                param["slide_num"] = "0"
                param["error_code"] = errorCode
                param["error_msg"] = errorMsg.orEmpty()
            }
        } finally {
            loadDataOnceInLoading.set(false)
        }

        // Reached only after an exception, with hasMore left as it was before the call.
        return hasMore to emptyList()
    }
}
