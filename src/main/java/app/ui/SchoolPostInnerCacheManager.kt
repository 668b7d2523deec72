/*
 * Keeps one batch of school posts per anchor video id, fetched in the background and handed out
 * once. getCachedPosts returns a non-empty cached list and empties it; otherwise it starts a fetch
 * when none is running and returns an empty list. The fetch stores its result, or an empty list on
 * failure, then clears the shared loading flag and completes the waiter for that id. awaitCache
 * lets a suspending caller wait for that fetch to end.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolInfoStruct
import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsAPI
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object SchoolPostInnerCacheManager {
    val cachedPosts = HashMap<String, List<Aweme>>()
    @Volatile
    var loading = false
    private val pendingRequests = mutableMapOf<String, CompletableDeferred<Unit>>()

    /**
     * 获取预加载的数据，如果没有则返回空列表
     * 此方法会主动请求缓存数据（如果尚未请求）
     */
    fun getCachedPosts(
        anchorAweme: Aweme?,
        schoolInfo: SchoolInfoStruct?
    ): List<Aweme> {
        if (anchorAweme == null) return emptyList()
        val aid = anchorAweme.aid

        // 先检查是否已有缓存数据
        val existingData = cachedPosts[aid]
        // Served data is swapped for an empty list, so each batch is returned at most once, and a
        // later call then starts a new fetch.
        if (existingData != null && existingData.isNotEmpty()) {
            // 清除缓存
            cachedPosts[aid] = arrayListOf()
            return existingData
        }

        // 如果缓存为空且未在加载中，发起预加载请求
        if (!loading) {
            val api = SchoolPostsAPI.instance ?: return emptyList()
            // One flag covers every id, so while any fetch runs, no other id can start one.
            loading = true
            pendingRequests[aid] = CompletableDeferred()

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val response = withContext(Dispatchers.IO) {
                        // After 10 seconds the request is cancelled; the timeout lands in the
                        // catch below and caches an empty list.
                        withTimeout(10_000L) {
                            api.schoolPosts(anchorAweme, schoolInfo)
                        }
                    }
                    val responseData = response.infoList?.firstOrNull()
                    cachedPosts[aid] = responseData?.awemeList?.let { ArrayList(it) } ?: arrayListOf()
                } catch (e: Exception) {
                    cachedPosts[aid] = arrayListOf()
                } finally {
                    loading = false
                    pendingRequests[aid]?.complete(Unit)
                    pendingRequests.remove(aid)
                }
            }
        }

        // 返回空列表
        return emptyList()
    }

    /**
     * 等待缓存请求完成
     */
    suspend fun awaitCache(aid: String?): Boolean {
        if (aid.isNullOrEmpty()) return false
        // With no fetch running there is nothing to wait for, so true tells the caller to read the
        // cache now.
        if (!loading) return true
        
        val deferred = pendingRequests[aid]
        if (deferred != null) {
            deferred.await()
            return true
        }
        return false
    }


}
