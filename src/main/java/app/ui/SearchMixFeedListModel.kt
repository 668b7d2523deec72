/*
 * Presents the search mix feed list as a flat list of Aweme items. Feeds from the bound
 * FeedListModel are flattened by TopMixFeedModel, and awemes whose aid is in excludedAwemeIds are
 * dropped. Behind several experiment gates, one sub video is then inserted right after its parent.
 * Entrance flags are reset on clear, and each item is keyed by its aweme id.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

class SearchMixFeedListModel : AwemeListPresenterBase() {

    /**
     * Aids in this set are removed from every list that getFilteredAwemeList returns.
     */
    @JvmField
    val excludedAwemeIds = ConcurrentHashSet<String>()

    /**
     * Resets entrance state on each loaded feed before the parent's reset; with no bound model,
     * only the parent runs.
     */
    override fun clearEntrance() {
        (model as FeedListModel<SearchMixFeed, SearchMixFeedList>?)?.let {
            it.items?.forEach { feed ->
                feed.setIsEntrance(false)
                feed.setIsAggregatedVideoHistoryEntrance(false)
                feed.entryVideoId = ""
            }
        }
        super.clearEntrance()
    }

    override fun getFilteredAwemeList(): List<Aweme> {
        val listModel = model as FeedListModel<SearchMixFeed, SearchMixFeedList>?
        val feeds = TopMixFeedModel.buildAwemeList(listModel?.items)
        // Flattened list minus excluded aids; it is returned unchanged whenever a gate below
        // fails.
        var filtered = ArrayList(feeds.filter { !excludedAwemeIds.contains(it.aid) })
        if (LevelGate2.isAboveZero()) {
            if (!ClickSearchExpConfig.isDisabled) {
                val ctx = SearchContextAbilityKt.current.sessionHolder().current()
                // Insertion starts only once the session has recorded at least the configured
                // number of bind times.
                if (ctx.bindTimeMillis.size >= LazyConfigHolder23.lazyValue.value.toInt() &&
                    LevelGate2.isAboveZero()) {
                    if (ClickSearchExpConfig.isEnabled && !ClickSearchExpConfig.isDisabled) {
                        val withSub = ArrayList<Aweme>()
                        withSub.addAll(filtered)
                        var targetIndex = -1
                        var targetSub: Aweme? = null
                        var subAlreadyPresent = false
                        // Loops over a copy, so the insertion below cannot disturb it. Entries
                        // without a sub video, sub videos themselves, entries without the survey
                        // flag, filtered entries and ads are skipped.
                        for (entry in withSub) {
                            if (AwemeBizExtKt.getSubAweme(entry) == null || AwemeBizExtKt.isSubAweme(entry) ||
                                !AwemeBizExtKt.getWithSearchSurvey(entry) || AwemeFilter7.isFiltered(entry)
                            ) {
                                continue
                            }
                            if (!SearchFeedGate.check() || entry.isAd) {
                                continue
                            }
                            val index = filtered.indexOf(entry)
                            val next = filtered.getOrNull(index + 1)
                            val nextAid = next?.aid
                            val subA = AwemeBizExtKt.getSubAweme(entry)
                            val subAid = subA?.aid
                            // Nothing is inserted once a sub video already follows its parent or sits elsewhere in the list
                            if (nextAid == subAid ||
                                filtered.any { it.aid == AwemeBizExtKt.getSubAweme(entry)?.aid }
                            ) {
                                subAlreadyPresent = true
                                break
                            }
                            // A later qualifying entry overwrites these values, so the last one
                            // wins. Example: in [A, B, C], where only B has sub S and S is absent,
                            // targetIndex is 1 and the result is [A, B, S, C].
                            targetIndex = filtered.indexOf(entry)
                            targetSub = AwemeBizExtKt.getSubAweme(entry)
                        }
                        if (!subAlreadyPresent) {
                            if (targetIndex >= 0 && targetIndex < filtered.size && targetSub != null) {
                                ListProtector.add(withSub, targetIndex + 1, targetSub)
                            }
                            filtered = withSub
                        }
                    }
                }
                return ArrayList(filtered)
            }
        }
        return filtered
    }

    override fun getSearchMixFeeds(): List<SearchMixFeed>? {
        val listModel = model as FeedListModel<SearchMixFeed, SearchMixFeedList>?
        return listModel?.items
    }

    override fun bindModel(model: BaseModel) {
        // The cast throws if the model is not a FeedListModel; onModelBound runs only after the
        // parent has stored the model.
        val listModel = model as FeedListModel<*, *>
        super.bindModel(listModel)
        listModel.onModelBound()
    }

    override fun getItemKey(item: Any?): String {
        // Items that are null or have no aweme get an empty key.
        return (item as SearchFeedItem?)?.aweme?.let { AwemeIdUtils.idOf(it) } ?: ""
    }
}
