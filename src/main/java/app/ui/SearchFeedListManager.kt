/*
 * Keeps a page's working list of search mix feeds over an AwemeModel data source, plus a set of
 * blocked aids and cached feed lists per keyword. addBlocked collects aids; removeBlockedFeeds
 * nulls their slots, then compactItems closes the gaps and pushes the packed prefix back into the
 * data source. findFirstAweme and findAwemeFrom pick the first data source item that is feed type
 * 65280 or that resolves to a protocol whose product flag is set. loadFeeds serves the cached
 * lists when the cache switch allows.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import java.util.LinkedList

class SearchFeedListManager(
    private val dataSource: AwemeModel,
    private val page: Int
) : SearchFeedSource {

    private var loadingFlag = false

    /**
     * Holds the aids passed to addBlocked. LazyThreadSafetyMode.NONE means these collections get
     * no synchronization and expect use from one thread.
     */
    private val feedItems: MutableSet<String> by lazy(LazyThreadSafetyMode.NONE) { mutableSetOf() }
    private val listItems: MutableList<SearchMixFeed?> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }
    val feedsByKeyword: MutableMap<String, MutableList<SearchMixFeed>> by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf() }
    private val historyFlags: MutableMap<String, Boolean> by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf() }
    private val blockedIds: MutableSet<String> by lazy(LazyThreadSafetyMode.NONE) { mutableSetOf() }
    private val pendingIds: MutableSet<String> by lazy(LazyThreadSafetyMode.NONE) { mutableSetOf() }
    private val lazyExtra: MutableSet<String> by lazy(LazyThreadSafetyMode.NONE) { mutableSetOf() }

    /**
     * Returns the listItems object itself, so writes through it change listItems.
     */
    val feedItems2: MutableList<SearchMixFeed?>
        get() = listItems

    fun findFirstAweme(): Aweme? {
        val items = dataSource.items ?: return null
        val found = items.firstOrNull { item ->
            val feed = item as SearchMixFeedBase
            // Feed type 65280 matches without building a protocol; any other item matches only if
            // its general-search protocol's product flag is true.
            feed.feedType == 65280 || run {
                val protocol = ItemViewTypeResolver.create(feed, SearchScene.GENERAL_SEARCH, PreloadDecider.preloadFlag(), forceOwn = true)
                val product = protocol?.config?.product
                product != null && product.flag
            }
        } ?: return null
        return SearchFeedAwemeMapper.map(found as SearchMixFeed)
    }

    // Moves the kept entries forward over nulled slots, then publishes the compacted prefix.
    fun compactItems() {
        // Example: [A, null, B] with A and B awemes; A is already packed, B moves into slot 1,
        // slot 2 becomes null, write ends at 2 and [A, B] is published.
        var write = 0
        var read = 0
        while (read < feedItems2.size) {
            val item = feedItems2[read]
            val isAweme = item?.isAweme ?: false
            // Only awemes and items the resolver accepts for general search with 2 are moved;
            // other non-null items stay put, and one left behind a gap falls outside the published
            // prefix.
            val isBuiltinSmall = if (!isAweme) {
                feedItems2[read]?.let { ItemViewTypeResolver.check(it, SearchScene.GENERAL_SEARCH, 2) } == true
            } else false

            if (isAweme || isBuiltinSmall) {
                // Finds the first null slot not past read; if there is none, the item is already
                // packed.
                while (write <= read && feedItems2[write] != null) write++
                if (write <= read) {
                    feedItems2[write] = feedItems2[read]
                    feedItems2[read] = null
                    write++
                }
            }
            read++
        }
        // Extends the prefix to the first null; an empty list or a null first slot leaves write at
        // 0 and nothing is published.
        while (write < feedItems2.size && feedItems2[write] != null) write++
        if (write == 0) return

        SearchLogger.log(page)

        // LinkedList copies the sublist, so later nulling in feedItems2 does not change what the
        // data source received.
        val newList = LinkedList(feedItems2.subList(0, write))
        SearchLogger.logList(newList, page, dataSource.isHasMore)
        (dataSource as SearchFeedItem).update(newList)
    }

    fun removeBlockedFeeds() {
        val list = feedItems2
        if (list.isEmpty() || feedItems.isEmpty()) return
        for (aweme in feedItems.toList()) {
            // Empty aids are skipped, and so are aids still in pendingIds while the switch is on.
            if (!aweme.isNotEmpty()) continue
            if (SearchResultCacheSwitch.enabled() && pendingIds.contains(aweme)) continue
            var write = 0
            while (write < feedItems2.size) {
                val feed = feedItems2[write]
                if (feed != null && feed.getAweme()?.aid == aweme) {
                    // Slots are nulled instead of removed so indices stay stable during the scan;
                    // compactItems closes the gaps afterwards.
                    feedItems2[write] = null
                    if (SearchResultCacheSwitch.isEnabled()) {
                        feedsByKeyword.remove(aweme)
                        historyFlags.remove(aweme)
                    }
                }
                write++
            }
        }
        compactItems()
    }

    fun addBlocked(aid: String) {
        feedItems.add(aid)
        // An aid goes into pendingIds only if the switch is on and AidChecks accepts it.
        if (SearchResultCacheSwitch.enabled() && AidChecks.isValid(aid)) {
            pendingIds.add(aid)
        }
    }

    fun findAwemeFrom(feed: SearchMixFeed?): Aweme? {
        feed ?: return findFirstAweme()
        val items = dataSource.items ?: return null
        // The scan starts at feed's own index, so feed itself can be the result; a feed not in
        // items gives null.
        val idx = items.indexOf(feed)
        if (idx < 0) return null
        val found = items.subList(idx, items.size).firstOrNull { item ->
            val base = item as SearchMixFeedBase
            base.feedType == 65280 || run {
                val protocol = ItemViewTypeResolver.create(base, SearchScene.GENERAL_SEARCH, PreloadDecider.preloadFlag(), forceOwn = true)
                val product = protocol?.config?.product
                product != null && product.flag
            }
        } ?: return null
        return SearchFeedAwemeMapper.map(found as SearchMixFeed)
    }

    override fun loadFeeds(keyword: String?, fromLoadMore: Boolean): List<SearchMixFeed>? {
        // Load-more requests already return null when enabled() is true, so the hotspot branch
        // below runs only when isEnabled() holds and enabled() does not.
        if (!SearchResultCacheSwitch.isEnabled() || KeywordGuard.isInvalid(keyword)) return null
        if (fromLoadMore && SearchResultCacheSwitch.enabled()) return null
        val items = dataSource.items
        var key = keyword
        // A load-more request with items present reads the "hotspot" bucket
        if (fromLoadMore && !KeywordGuard.isInvalid(keyword) && !items.isNullOrEmpty()) {
            key = "hotspot"
        } else if (key == null) {
            return null
        }
        // An unflagged key counts as not history; for example, historyFlags["hotspot"] = true
        // marks the first aggregated video feed in that bucket as a history entrance.
        val isHistory = historyFlags[key] == true
        val feedsList = feedsByKeyword[key] ?: return null
        feedsList.firstOrNull { it.isAggregatedVideo }?.setIsAggregatedVideoHistoryEntrance(isHistory)
        return feedsList
    }
}
