/*
 * Picks up to limit cacheable items from the list and writes story and live data concurrently on
 * the service's scope. It then adds the stored counts to the service's per-scene tally and reports
 * how long each part took.
 */
package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun storeSkylightPOData(
    limit: Int,
    list: List<DiffItem>,
    storyCacheEnable: Boolean,
    liveEnabled: Boolean,
    service: SkylightLayeredDiskCacheService,
    scene: Int
) {
    TraceLogger.begin("SkylightLayeredDiskCacheServiceImpl@df71.storeSkylightPOData\$1")
    val totalStart = System.currentTimeMillis()

    // Items are taken in list order until limit is reached. Story items need storyCacheEnable,
    // live notice and following items need liveEnabled, and any other item is skipped.
    val candidates = ArrayList<DiffItem>(limit)
    for (item in list) {
        if (candidates.size >= limit) break
        if (storyCacheEnable && item is StoryItem) {
            candidates.add(item)
        } else if (liveEnabled && (item is InboxLiveNoticeItem || item is SkylightFollowingItem)) {
            candidates.add(item)
        }
    }

    val storyStart = System.currentTimeMillis()
    // These checks read the config again instead of the flags passed in. Both tasks receive the
    // same candidate list and run at the same time.
    val storyDeferred = if (SkylightCacheConfigs.getConfig().storyCacheEnable) {
        service.coroutineScope.value.async { storeStoryCollectionPOData(candidates) }
    } else {
        null
    }

    val liveStart = System.currentTimeMillis()
    val liveDeferred = if (SkylightCacheConfigs.getConfig().liveCacheEnable) {
        service.coroutineScope.value.async { storeLivePOData(candidates) }
    } else {
        null
    }

    // Story is awaited first, so liveCostMs also includes any time spent waiting on the story
    // task. A task that was not started counts as 0.
    val storedStoryCount = storyDeferred?.await() ?: 0
    val storyCostMs = System.currentTimeMillis() - storyStart
    val storedLiveCount = liveDeferred?.await() ?: 0
    val liveCostMs = System.currentTimeMillis() - liveStart
    val totalCostMs = System.currentTimeMillis() - totalStart

    LogHelper.info(
        "SkylightLayeredDiskCacheService",
        "storeSkylightPOData, scene: $scene, storyCnt: $storedStoryCount, storyDuration: ${storyCostMs}ms, liveCnt: $storedLiveCount, liveDuration: ${liveCostMs}ms, totalDuration: ${totalCostMs}ms"
    )

    // Only stores that wrote something raise the tally, and the update uses the same lock that
    // storePoData reads under.
    if (storedLiveCount > 0 || storedStoryCount > 0) {
        val counts = service.storedCounts.value
        synchronized(counts) {
            counts[scene] = (counts[scene] ?: 0) + storedLiveCount + storedStoryCount
        }
    }

    withContext(CoroutineDispatchers.background) {
        reportLayeredPoStore(
            scene,
            totalCostMs,
            candidates.size,
            storedStoryCount,
            storyCostMs,
            storedLiveCount,
            liveCostMs
        )
    }
    TraceLogger.end("SkylightLayeredDiskCacheServiceImpl@df71.storeSkylightPOData\$1")
}
