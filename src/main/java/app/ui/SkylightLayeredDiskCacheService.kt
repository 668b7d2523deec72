/*
 * Builds and hands out one layered disk cache per scene, trims cached snapshot entries by age, and
 * writes fresh list items to disk in the background. createLayeredCache combines a SnapshotSource
 * from createRequest with a page state and entry provider from createProviders, then keeps the
 * result per scene. storePoData limits each write to the scene's count from SkylightCacheConfigs
 * minus storedCounts, and storeSkylightPOData raises that tally after each write. A refresh resets
 * the budget to the full count. Each public entry point returns early when the config is disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.business.common.dc.SkylightCacheCleanupScheduler
import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SkylightLayeredDiskCacheService : SnapshotIndexAccessor {

    /**
     * SupervisorJob keeps one failed store coroutine from cancelling the other coroutines launched
     * or started as async on this scope.
     */
    val coroutineScope: Lazy<CoroutineScope> =
        lazy { CoroutineScope(SupervisorJob() + CoroutineDispatchers.background) }

    // Number of items already stored per scene.
    val storedCounts: Lazy<MutableMap<Int, Int>> =
        lazy { mutableMapOf<Int, Int>() }

    /**
     * Age is measured from the snapshot's meta.updateAt, and config durations are in seconds,
     * hence the *1000. For example, with liveCacheDuration 60 and storyCacheDuration 600, a
     * snapshot 5 minutes old keeps only non-live entries, and one 11 minutes old returns an empty
     * list.
     */
    override fun toEntries(snapshot: ListIndexSnapshot): List<SnapshotEntry> {
        val elapsed = System.currentTimeMillis() - snapshot.meta.updateAt
        val maxDurationMs = Math.max(
            SkylightCacheConfigs.getConfig().liveCacheDuration,
            SkylightCacheConfigs.getConfig().storyCacheDuration
        ) * 1000L

        if (elapsed > maxDurationMs) {
            LogHelper.info(
                "SkylightLayeredDiskCacheService",
                "inspectSnapshotValidity: filter all entries after $elapsed mills"
            )
            return emptyList()
        }

        // This branch is reached only when the live limit is shorter than the story limit. Entries
        // whose voType resolves to LiveEntryType.LIVE are removed, and everything else is kept in
        // its original order.
        if (elapsed > SkylightCacheConfigs.getConfig().liveCacheDuration * 1000L) {
            val filtered = ArrayList<SnapshotEntry>()
            for (entry in snapshot.entries) {
                if (VoTypeLookup.findByName(entry.voType) != LiveEntryType.LIVE) {
                    filtered.add(entry)
                }
            }
            return filtered
        }

        return snapshot.entries
    }

    /**
     * Callers lock on this map instance itself, so concurrent calls for the same scene build at
     * most one cache.
     */
    private val layeredCaches: Lazy<MutableMap<Int, StoryDataCenterSource>> =
        lazy { mutableMapOf<Int, StoryDataCenterSource>() }

    override fun createLayeredCache(scene: Int): StoryDataCenterSource? {
        if (!SkylightCacheConfigs.getConfig().isEnabled) {
            return null
        }

        // The check, build and insert happen under one lock. If createRequest returns null,
        // nothing is stored and null is returned, so a later call tries again.
        return synchronized(layeredCaches.value) {
            val cacheMap = layeredCaches.value
            if (cacheMap[scene] == null) {
                val providers = createProviders(scene)
                val pageState = providers.first as SnapshotCallback
                val entryProvider = providers.second as SnapshotEntryProvider
                val request = createRequest(scene)
                if (request != null) {
                    request.pageState = pageState
                    request.entryProvider = entryProvider
                    val diskCache = LayeredDiskCache(request)
                    SkylightCacheCleanupScheduler.schedule()
                    cacheMap[scene] = diskCache
                }
            }
            cacheMap[scene]
        }
    }

    companion object {

        /**
         * Each scene gets its own list index key, for example skylight_list_index_3. The request
         * is backed by a KevaListIndexStore and uses the card and live providers as its PO stores.
         */
        fun createRequest(scene: Int): SnapshotSource? {
            if (!SkylightCacheConfigs.getConfig().isEnabled) {
                return null
            }
            SkylightCacheConfigs.getConfig()
            SkylightCacheCleanupScheduler.schedule()
            val request = SnapshotSource()
            request.key = "skylight_list_index_$scene"
            request.store = KevaListIndexStore(0)
            request.poStores = listOf(
                FeedServiceProvider.getSkylightCardProvider(),
                FeedServiceProvider.getSkylightLiveProvider()
            )
            return request
        }

        /**
         * Scene 3 prefers the ISkylightOutBridge page state and renderer, but only when both are
         * present and of the expected types. Otherwise, and for every other scene, it falls back
         * to FeedSkylightVoWrapper and a FeedSkylightSnapshotEntryProvider built for the scene.
         */
        fun createProviders(scene: Int): Pair<Any, Any> {
            var pageState: Any?
            var entryProvider: Any?

            if (scene == 3) {
                val bridge = pluggableSpi(ISkylightOutBridge::class.java)
                val bridgeProvider = bridge?.getPageState()
                val bridgeCallback = if (bridgeProvider is SnapshotCallback) bridgeProvider else null
                val bridgeEntryProvider = bridge?.getRenderer()
                val bridgeEp = if (bridgeEntryProvider is SnapshotEntryProvider) bridgeEntryProvider else null
                pageState = bridgeCallback
                entryProvider = bridgeEp
                if (pageState != null && entryProvider != null) {
                    return Pair(pageState, entryProvider)
                }
            }

            pageState = FeedSkylightVoWrapper()
            entryProvider = FeedSkylightSnapshotEntryProvider(scene)
            return Pair(pageState, entryProvider)
        }
    }

    /**
     * Example: maxCount 100 with 40 already stored leaves 60 for a non-refresh call. A refresh
     * allows the full 100 but does not clear storedCounts.
     */
    override fun storePoData(scene: Int, isRefresh: Boolean, list: List<DiffItem>) {
        if (!SkylightCacheConfigs.getConfig().isEnabled) {
            return
        }

        val maxCount = SkylightCacheConfigs.getCacheCountForScene(scene)

        val leftStoreCount: Int
        // This read uses the same lock that storeSkylightPOData takes when it adds to the count.
        synchronized(storedCounts.value) {
            leftStoreCount = when (isRefresh) {
                true -> maxCount
                false -> {
                    val storedCount = storedCounts.value[scene] ?: 0
                    maxCount - storedCount
                }
            }
        }

        LogHelper.info(
            "SkylightLayeredDiskCacheService",
            "storeSkylightPOData, scene: $scene, isRefresh: $isRefresh, leftStoreCount: $leftStoreCount, dataCount: ${list.size}"
        )

        if (leftStoreCount <= 0) {
            return
        }

        // Live items are never selected for scene 0, even when live caching is enabled.
        val liveEnabled = SkylightCacheConfigs.getConfig().liveCacheEnable && scene != 0
        val storyEnabled = SkylightCacheConfigs.getConfig().storyCacheEnable
        // The write runs asynchronously, so storedCounts changes only after storeSkylightPOData
        // finishes.
        coroutineScope.value.launch {
            storeSkylightPOData(
                leftStoreCount,
                list,
                storyEnabled,
                liveEnabled,
                this@SkylightLayeredDiskCacheService,
                scene
            )
        }
    }
}
