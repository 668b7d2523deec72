package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.cache.PoiDetailDataCacheExp
import com.ss.android.ugc.aweme.slash.data.Node
import com.ss.android.ugc.aweme.slash.data.SlashPage
import java.lang.ref.SoftReference
import kotlin.text.a0

/**
 * Slash page data cache manager.
 *
 * @see SlashPageCacheStore
 * @see SlashCacheLoader
 * @see PoiDetailDataCacheEntry
 */
object SlashPageCache {

    /**
     * The store is created on first access.
     */
    val cacheHolder = lazy { SlashPageCacheStore() }

    /** Lite preload caching */
    fun isLitePreloadCached(): Boolean {
        val cacheTypes = PoiDetailDataCacheExp.getValue().cacheType
        return if (cacheTypes.isEmpty()) {
            false
        } else {
            // Matches the strategy's string form against the configured cache types.
            cacheTypes.any { it == CacheStrategy.SLASH_LITE_PRELOAD.toString() }
        }
    }

    /**
     * Only exactly 1 enables caching. Any other value, including 2, disables it.
     */
    fun isCacheEnabled(): Boolean = PoiDetailDataCacheExp.getValue().enable == 1

    /**
     * Get cache entry by POI ID
     * @param poiId POI ID
     * @return Cache entry, null if not exists
     */
    fun getEntry(poiId: String): PoiDetailDataCacheEntry? {
        if (PoiDetailDataCacheExp.getValue().enable != 1) return null
        val cache = cacheHolder.value
        val entry = synchronized(cache) {
            // Entries are held through SoftReference, so the garbage collector may clear one and
            // this then returns null.
            cache.pageCache.get(poiId)?.get()
        }
        if (entry != null) {
            // Each read stamps the cached page with its cache source, which changes the shared
            // page object.
            entry.slashPage.setPreloadFlag(entry.cacheSource.toString())
        }
        return entry
    }

    /**
     * Store SlashPage to cache
     *
     * Only stored if at least one node key matches the configured allowed keys.
     *
     * @param poiId POI ID
     * @param slashPage SlashPage data
     * @param cacheSource Cache source strategy
     * @return Entry returned by the cache on insert, null if caching is disabled or not allowed
     */
    fun putPage(
        poiId: String,
        slashPage: SlashPage,
        cacheSource: CacheStrategy
    ): PoiDetailDataCacheEntry? {
        if (PoiDetailDataCacheExp.getValue().enable != 1) return null
        val cache = cacheHolder.value
        val nodes = slashPage.nodes ?: return null
        // With a null or empty allowedKeys, no page is ever cached.
        val isAllowed = nodes.keys.any { tag ->
            cache.config.allowedKeys.let { allowedKeys ->
                !allowedKeys.isNullOrEmpty()
                        && (allowedKeys.contains(tag)
                        || allowedKeys.any { a0.LJJIIJZLJL(tag, it, false) })
            }
        }

        if (!isAllowed) return null
        val entry = synchronized(cache) {
            val target = cache.pageCache
            val existed = cache.getCachedPage(poiId)?.first
            // Same impression id as the cached page: merge the new nodes into the cached page
            val targetPage = if (existed != null &&
                slashPage.pageInfo?.logPb?.imprId == existed.pageInfo?.logPb?.imprId) {
                existed.apply {
                    // Merges in place. The cached page object is changed, and new nodes replace
                    // existing ones with the same key.
                    slashPage.nodes?.let { (this.nodes as MutableMap<String, Node>).putAll(it) }
                }
            } else {
                slashPage
            }
            val entry = PoiDetailDataCacheEntry(
                slashPage = targetPage,
                cacheSource = cacheSource,
                logId = slashPage.pageInfo?.logPb?.imprId
            )
            target.put(poiId, SoftReference(entry))?.let { it.get() }.also {
                // The write is tracked inside the lock, after the put.
                PoiDetailCacheTracker.trackCacheWrite(
                    poiId,
                    cacheSource
                )
            }
        }
        return entry
    }
}
