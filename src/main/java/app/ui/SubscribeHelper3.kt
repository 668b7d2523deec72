/*
 * Handles the network side of the subscribe card: fetching options per scene and label list,
 * submitting selections, and invalidating cached options. A fetch first checks a ten-entry LRU
 * cache, then joins any request already in flight for the same key. Only if neither applies does
 * it start its own lazy async job on the IO dispatcher. Successful fetches fill the cache, and
 * clearCacheForScene empties a scene's entries after a submission.
 */
package app.ui

import androidx.collection.LruCache
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubmitSubscribeResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeCategoryLabels
import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeInfoResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.concurrent.ConcurrentHashMap

/**
 * 通知栏公共订阅卡封装入口
 *
 * 核心能力：
 * 1. [fetchSubscribeInfo] — 拉取订阅选项（已缓存 + 去重）
 * 2. [submitSubscribe] — 上报用户选择
 * 3. [clearCacheForScene] — 清除指定场景的缓存
 */
object SubscribeHelper {

    /**
     * A lazily opened Keva repo; the card code keeps its show_times counter here.
     */
    internal val kevaLazy = LazyFactory.lazy { Keva.getRepo("SubscribeHelper") }

    /**
     * 内存缓存 key = "scene_labels"
     * 避免同 scene 多次调用接口
     */
    private val responseCache = LruCache<String, SubscribeInfoResponse>(10)

    /** 并发请求去重 */
    private val requestMap = ConcurrentHashMap<String, Deferred<SubscribeInfoResponse?>>()

    /**
     * 拉取订阅信息：先查缓存，再复用进行中的请求，否则发起新请求
     */
    suspend fun fetchSubscribeInfo(
        scene: Int,
        labels: List<Int>?,
    ): SubscribeInfoResponse? {
        // For example, scene 3 with labels [1, 2] gives "3_1,2", an empty list gives "3_", and
        // null gives "3_null".
        val key = "${scene}_${labels?.joinToString(",")}"
        responseCache.get(key)?.let { return it }
        val existing = requestMap[key]
        if (existing == null) {
            // Because the job starts LAZY, it does no work unless it wins registration below and
            // is awaited; a job that loses is never started.
            val newRequest = CoroutineScope(CoroutineDispatchers.ioDispatcher).async(start = CoroutineStart.LAZY) {
                TraceLogger.begin("SubscribeHelper@2963.getSubscribeInfo\$newRequest\$1")
                val rsp = try {
                    val rsp = NotificationApi.getApi().getSubscribeInfo(
                        scene.toString(),
                        labels?.joinToString(","),
                    )
                    // Only responses with status_code 0 are cached; others are returned but
                    // fetched again next time.
                    if (rsp.status_code == 0) {
                        responseCache.put(key, rsp)
                    }
                    rsp
                } finally {
                    // Removing the entry in finally clears it even when the call throws, so the
                    // next caller retries instead of reusing a failed job.
                    requestMap.remove(key)
                }
                TraceLogger.end("SubscribeHelper@2963.getSubscribeInfo\$newRequest\$1")
                rsp
            }
            // 已有其他协程登记的请求时复用它，否则登记本次请求
            val other = synchronized(requestMap) {
                if (requestMap.containsKey(key)) {
                    requestMap[key]
                } else {
                    // put returns the previous value, which is null because the key was absent, so
                    // other == null means this call registered its own request.
                    requestMap.put(key, newRequest)
                }
            }
            return try {
                if (other == null) {
                    newRequest.await()
                } else {
                    other.await()
                }
            } catch (e: Exception) {
                ViewUtils.logException(e)
                null
            }
        }
        return try {
            // Joins a request already in flight; if it fails, this caller gets null.
            existing.await()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 提交用户订阅选择
     */
    suspend fun submitSubscribe(
        scene: Int,
        labels: List<SubscribeCategoryLabels>?,
        onDiscountPerson: Boolean?,
    ): SubmitSubscribeResponse? {
        return try {
            // true becomes 1, false becomes 0, and null stays null.
            val onDiscountInt = onDiscountPerson?.let { if (it) 1 else 0 }
            val rsp = NotificationApi.getApi().submitSubscribeSelection(
                scene.toString(),
                labels?.takeIf { it.isNotEmpty() }?.let { Gsons.toJson(it) },
                onDiscountInt,
            )
            if (rsp.status_code == 0) rsp else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 清除某场景的订阅缓存
     */
    @JvmStatic
    fun clearCacheForScene(scene: Int) {
        val prefix = "${scene}_"
        // The underscore keeps scene 3 from clearing scene 31: "3_1,2" matches "3_" but "31_2"
        // does not. Keys come from a snapshot, so removal doesn't change the collection being
        // filtered.
        val keysToRemove = responseCache.snapshot().keys.filter { it.startsWith(prefix) }
        keysToRemove.forEach { responseCache.remove(it) }
    }
}
