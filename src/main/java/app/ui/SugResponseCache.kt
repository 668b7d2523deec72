/*
 * Serves cached sug responses by keyword from a bounded LRU store, with every direct map change
 * done under the store's lock.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse
import kotlin.concurrent.withLock

/**
 * 查询缓存
 */
internal object SugResponseCache {
    private val cacheStore by lazy { BoundedLruCache() }

    /**
     * 清空缓存
     */
    fun clearCache() {
        val store = cacheStore
        store.lock.withLock {
            store.valueMap.clear()
            store.keyOrder.clear()
        }
    }

    fun getCachedResponse(currentKeywords: String): EcSearchSugResponse? {
        val cache = cacheStore.get(currentKeywords) ?: return null
        // An entry is reused only when its stored query equals lastQuery and its age is within 60
        // s with enableCacheMoreTime or 30 s otherwise. For example, a 45 s old entry passes only
        // with the flag, and failing entries are removed.
        val cacheTimeWindow = if (SugConfigHolder.optimizeConfigValue.enableCacheMoreTime) 60000L else 30000L
        val isValid = lastQuery == cache.third &&
                (System.currentTimeMillis() - cache.second <= cacheTimeWindow)
        return if (isValid) {
            cache.first
        } else {
            val store = cacheStore
            store.lock.withLock {
                if (store.valueMap.containsKey(currentKeywords)) {
                    store.valueMap.remove(currentKeywords)
                    store.keyOrder.remove(currentKeywords)
                }
            }
            null
        }
    }

}
