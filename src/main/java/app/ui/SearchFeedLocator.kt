package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AFwS183S0000000_9

class SearchFeedLocator {
    companion object {
        @JvmField
        val instance: Lazy<SearchFeedLocator> =
            lazy(LazyThreadSafetyMode.PUBLICATION, AFwS183S0000000_9.`get$arr$`(486))

        fun findMatchingFeed(videoItemParams: VideoItemParams): SearchMixFeed? {
            val abilities = SearchContextAbilityKt.current
            val pageState = abilities.pageStateHolder().current()

            var cursor: FeedItemCursor? = pageState.feedCursorHolder.current()
            // Walk back to the first cursor of the chain
            while (true) {
                if (cursor == null) {
                    return null
                }
                if (cursor.parent() == null) {
                    break
                }
                cursor = cursor.parent()
            }

            while (cursor != null) {
                val keyHolder = cursor.keyHolder
                keyHolder.ensureKey()
                val key = keyHolder.key
                val scopedStore = cursor.scope.modelStore
                val prefix = cursor.scopePrefix
                var aweme = scopedStore.registries[Aweme::class]?.scopedModels?.get("$prefix$key") as Aweme?
                if (aweme == null) {
                    val fallbackHolder = cursor.keyHolder
                    val globalStore = fallbackHolder.owner.modelStore
                    fallbackHolder.ensureKey()
                    val fallbackKey = fallbackHolder.key
                    aweme = globalStore.registries[Aweme::class]?.globalModels?.get(fallbackKey) as Aweme?
                    if (aweme == null) {
                        cursor = cursor.next()
                        continue
                    }
                }
                val aid = aweme.aid
                if (aid != null && aid == videoItemParams.aweme.aid &&
                    SearchServiceProvider.helper.searchService().matches(aweme)) {
                    val feedHolder = cursor.keyHolder
                    feedHolder.ensureKey()
                    val feedKey = feedHolder.key
                    val feedStore = cursor.scope.modelStore
                    val feedPrefix = cursor.scopePrefix
                    var feedModel = feedStore.registries[SearchMixFeed::class]?.scopedModels
                        ?.get("$feedPrefix$feedKey") as SearchMixFeed?
                    if (feedModel == null) {
                        val fallbackHolder = cursor.keyHolder
                        val globalStore = fallbackHolder.owner.modelStore
                        fallbackHolder.ensureKey()
                        val fallbackKey = fallbackHolder.key
                        feedModel = globalStore.registries[SearchMixFeed::class]?.globalModels
                            ?.get(fallbackKey) as SearchMixFeed?
                    }
                    return feedModel
                }
                cursor = cursor.next()
            }
            return null
        }
    }
}
