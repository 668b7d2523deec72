package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.cache.PoiDetailDataCacheExp
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse

/**
 * Slash page data cache loader.
 *
 * Checks the cache before loading POI detail page data. On cache hit, emits the
 * cached [SlashApiResponse]; otherwise emits null.
 *
 * @param request POI detail page request parameters
 *
 * @see SlashPageCache
 * @see PoiDetailCacheTracker
 */
class SlashCacheLoader(val request: PoiDetailContext) : SlashSessionHolder {
    /**
     * Query cache for a matching SlashApiResponse.
     *
     * Emits null when poiId is null or no valid cache exists. An expired entry
     * is removed from the cache. On cache hit, the entry is marked as used and
     * its page is emitted as a response.
     */
    override fun getSession(): DataStream<SlashApiResponse?> {
        // With no poiId, nothing is tracked and no cache timestamp is recorded.
        val poiId = request.poiId ?: return DataStreams.of(null)
        val entry = SlashPageCache.getEntry(poiId)
        val hitResponse =
            if (entry != null && SlashPageCache.cacheHolder.value.isCacheValid(entry.timeStamp)) {
                PoiDetailCacheTracker.trackCacheRead(
                    poiId,
                    entry.cacheSource.toString()
                )
                // Marks the cached entry itself, so later readers of the same entry see the flag.
                entry.wasUsedForPreRendering = true
                SlashApiResponse(entry.slashPage, null)
            } else {
                if (entry != null) {
                    PoiDetailCacheTracker.trackCacheRead(poiId, "cache_expired")
                    val cache = SlashPageCache.cacheHolder.value
                    // Locks the same object that getEntry and putPage lock, so removal does not
                    // race a concurrent write.
                    synchronized(cache) {
                        cache.pageCache.remove(poiId)
                    }
                }
                // Parse errors are swallowed because this only decides whether a "no_cache" read
                // is tracked.
                runCatching {
                    val map = JsonMapUtils.parseMap(request.poiInfo?.collectInfo)
                    // A missing key becomes the string "null", which is then checked against the
                    // industries list.
                    val store_type = map?.get("local_service_key_category").toString()
                    if (PoiDetailDataCacheExp.getValue().industries.contains(store_type)) {
                        PoiDetailCacheTracker.trackCacheRead(poiId, "no_cache")
                    }
                }
                null
            }
        // Recorded on every call with a poiId, whether hit, expired or miss.
        PoiDetailCacheTracker.cacheTimestamps[poiId] = System.currentTimeMillis()
        return DataStreams.of(hitResponse)
    }
}
