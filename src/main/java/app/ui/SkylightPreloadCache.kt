/*
 * Preloads videos for limited-free series shown in skylight blocks and keeps them per source,
 * keyed by the collection id string. preloadSkylight sorts block items into feed (card style 8),
 * collect (style 9) and trending lists. It evicts stale three-column entries, then calls
 * preloadCollections for each list. preloadCollections requests only ids not yet cached and stores
 * each returned Aweme through the callback. clearCollection drops one source's whole map.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaVideoApi

object SkylightPreloadCache {
    /**
     * Maps source to collection id string to preloaded Aweme, and is shared by every caller of
     * this object.
     */
    val collectionCache = mutableMapOf<CollectionSource, MutableMap<String, Aweme>>()

    fun preloadSkylight(skylightBlocks: SkylightBlocks?) {
        // Skipped when preloadRange is 0 or 2; any other value runs.
        if (MiniDramaPreloadConfig.preloadRange.value != 0 && MiniDramaPreloadConfig.preloadRange.value != 2) {
            val feedList = mutableListOf<SkylightCommonItem>()
            val hotSeriesList = mutableListOf<SkylightCommonItem>()
            val collectSeriesList = mutableListOf<SkylightCommonItem>()

            skylightBlocks?.blocks?.forEach { block ->
                if (block.cardStyle == 8) {
                    feedList += block.historyList.orEmpty()
                }
                if (block.cardStyle == 9) {
                    collectSeriesList += block.historyList.orEmpty()

                    // The stale check runs only when the three-column cache already holds entries.
                    val collectCache = collectionCache[CollectionSource.THREE_COLUMN_SKYLIGHT]
                    if (!collectCache.isNullOrEmpty()) {
                        block.historyList?.forEach { item ->
                            val eid = item.collectionId?.toString().orEmpty()
                            val watchedId = item.watchedEpisodes?.toString().orEmpty()

                            val cache = collectCache[eid]
                            // Empty when nothing is cached for this collection or the cached video
                            // has no paid info.
                            val cacheId = cache?.mPaidContentInfo?.episodeNumber.orEmpty()

                            // Drop cached videos whose episode no longer matches the watched one
                            if (cacheId.isNotEmpty() && watchedId != cacheId) {
                                // Removing the entry lets the preload below fetch it again, since
                                // preloadCollections skips only ids still cached. For example,
                                // cached episode "3" with watched episode "4" is refetched.
                                collectCache.remove(eid)
                            }
                        }
                    }
                }
                // Trending items are gathered from every block, whatever its card style.
                hotSeriesList += block.trendingList.orEmpty()
            }

            // Only limited-free items are preloaded. Trending and feed items both go to
            // HOMEPAGE_SERIES, with counts parsed from "2" and "1".
            hotSeriesList.filter {
                it.isLimitedFree == true
            }.mapNotNull { it.collectionId }.apply {
                preloadCollections(CollectionSource.HOMEPAGE_SERIES, this, CastIntegerProtector.parseInt("2"))
            }

            feedList.filter {
                it.isLimitedFree == true
            }.mapNotNull { it.collectionId }.apply {
                preloadCollections(CollectionSource.HOMEPAGE_SERIES, this, CastIntegerProtector.parseInt("1"))
            }

            collectSeriesList.filter {
                it.isLimitedFree == true
            }.mapNotNull { it.collectionId }.apply {
                preloadCollections(CollectionSource.THREE_COLUMN_SKYLIGHT, this, CastIntegerProtector.parseInt("1"))
            }
        }
    }

    fun preloadCollections(
        source: CollectionSource,
        id: List<Long>?,
        number: Int?
    ) {
        // Only 0 stops a direct call; 2 is excluded only on the preloadSkylight path.
        if (MiniDramaPreloadConfig.preloadRange.value == 0) return

        val cache = collectionCache.getOrPut(source) { mutableMapOf() }
        // A null list yields null, and nothing is requested.
        val ids = id?.filter { eid -> !cache.containsKey(eid.toString()) }

        if (!ids.isNullOrEmpty()) {
            // The callback writes into this source's map under the event series id, so later calls
            // skip that id.
            MiniDramaVideoApi.preloadVideos(
                ids,
                number
            ) { aweme, eventSeriesId ->
                cache[eventSeriesId.toString()] = aweme
            }
        }
    }

    fun clearCollection(source: CollectionSource?) {
        // A null source is a no-op.
        source ?: return

        collectionCache.remove(source)
    }
}
