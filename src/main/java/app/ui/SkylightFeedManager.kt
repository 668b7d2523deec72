/*
 * Builds an inbox top-list feed from several section loaders keyed by InboxTabType, which are
 * chosen once from config flags at construction. The refresh methods set isRefreshing, refresh
 * some or all sections, then call buildItemList. buildItemList merges the section items, may
 * insert a highlights divider and filter out some items, drops items whose uid claim does not
 * match, and sorts the rest. itemPriorities is shared state: isAllowed reads it, the refresh
 * methods clear or trim it, and the final filter requires an exact match. isRefreshing decides
 * whether getCombinePod reuses the cached pod or fetches a new one.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsDividerItem
import com.ss.android.ugc.aweme.story.inbox.SkylightHighlightsItem
import java.util.concurrent.ConcurrentHashMap

class SkylightFeedManager(private val viewModel: SkylightListViewModel) : InboxLoaderContext,
    LifecycleOwner {
    /**
     * Set to true only by refreshAll; every WithoutFlags refresh sets it back to false, so
     * getCombinePod then calls viewModel.fetchPod().
     */
    private var isRefreshing = false
    private val storyLazy = LazyFactory2.lazyOf {
        getCombinePod().storyGetFeedByPageResponse
    }
    private val mafServiceLazy = LazyFactory2.lazyOf {
        SkylightServiceProvider.instance.getMafService()
    }

    /**
     * Maps an item's filter uid to the priority that claims it; exposed to loaders through
     * getItemPriorities and compared exactly in buildItemList's final filter.
     */
    private val itemPriorities = ConcurrentHashMap<String, Int>()
    private val loadParams = InboxLoadParams()

    override fun getItemPriorities(): ConcurrentHashMap<String, Int> = itemPriorities

    /**
     * Refresh methods query tab 6 for activity status; under mix rank, buildItemList queries tab 5
     * for the divider.
     */
    override fun getPriority(baseTab: Int) = loadParams.priorityOf(baseTab)

    override fun getLifecycle(): Lifecycle = viewModel.lifecycle

    override fun getViewModel() = viewModel

    /**
     * During a refreshAll pass the cached pod is reused, or a new empty pod if none is cached;
     * otherwise each call fetches the pod again.
     */
    override fun getCombinePod(): InboxHorizontalTopListCombinePod {
        return if (isRefreshing) {
            viewModel.cachedPod ?: InboxHorizontalTopListCombinePod()
        } else {
            viewModel.fetchPod()
        }
    }

    /**
     * Only key 5 is written, and a later call overwrites it.
     */
    override fun setTopLimit(highlightsscene: Boolean) {
        loadParams.topLimits.put(
            5, if (highlightsscene) {
                5000
            } else {
                7000
            }
        )
    }

    /**
     * A uid with no claim is allowed at any priority; otherwise only a strictly lower value wins,
     * e.g. a stored 5000 allows 4000 but rejects 5000 and 6000.
     */
    override fun isAllowed(
        priority: Int,
        uid: String
    ): Boolean {
        if (!itemPriorities.containsKey(uid)) return true
        if (uid === "ignore") return true
        val itemPriority = itemPriorities[uid]
        // Covers an entry removed between containsKey and the read on the concurrent map.
        if (itemPriority == null) return true
        return priority < itemPriority
    }

    // Sections are instantiated once. getSectionsFor(bypassTopLimit) returns the full map or a filtered copy.
    private val loaders: MutableMap<InboxTabType, ContactsLoaderBase<*>> = mutableMapOf(
        InboxTabType.GENERAL to SkylightInboxPage(this),
        InboxTabType.ACTIVE_STATUS to ActiveContactsLoader(this),
    ).apply {
        if (!ExperimentHelper3.isEnabled()) {
            put(InboxTabType.STORY_WIDGET, StoryWidgetSection(this@SkylightFeedManager))
        }
        // The mix-rank loader takes precedence; with legacy enabled and mix rank off, no STORY
        // section exists at all.
        if (SkylightMixRankConfig.isEnabled()) {
            put(InboxTabType.STORY, InboxMixRankLoader(this@SkylightFeedManager))
        } else if (!ExperimentHelper3.isLegacyEnabled()) {
            put(InboxTabType.STORY, InboxStoryLoader(this@SkylightFeedManager))
        }
    }

    /**
     * Returns the full map when bypassing, when load-more is off, or on the first page. Otherwise
     * it returns a copy with GENERAL only if the pod is not load-more data, STORY always,
     * ACTIVE_STATUS only if every condition holds, and nothing else.
     */
    private fun getSectionsFor(bypassTopLimit: Boolean): Map<InboxTabType, ContactsLoaderBase<*>> {
        if (bypassTopLimit) return loaders
        if (!SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) return loaders
        // A null page token means first page; an exception counts as not first page.
        val isFirstPage = runCatching { viewModel.fetchPod().pageToken() == null }.getOrNull() == true
        if (isFirstPage) return loaders
        val filtered = loaders.filterKeys {
            when (it) {
                InboxTabType.GENERAL -> !getCombinePod().isLoadMoreData
                InboxTabType.STORY -> true
                InboxTabType.ACTIVE_STATUS -> runCatching {
                    !SkylightMixRankConfig.isEnabled() &&
                        FeatureFlagD.isEnabled() &&
                        viewModel.fetchPod().allMafStories() &&
                        !getCombinePod().isLoadMoreData
                }.getOrNull() ?: false
                else -> false
            }
        }
        filtered.map { it.key }
        return filtered
    }

    override fun getSections(): Map<InboxTabType, ContactsLoaderBase<*>> = getSectionsFor(false)

    /**
     * Claims at the activity-status priority are released so that loader can reclaim them. The
     * mode then switches for every requested section, not only ACTIVE_STATUS. Sections left out
     * are not refreshed but still contribute their existing items to buildItemList.
     */
    suspend fun refreshSectionsWithoutFlags(sections: List<InboxTabType>): List<DiffItem2> {
        this.isRefreshing = false
        var refreshMode = RefreshMode.REFRESH_ALL
        if (sections.contains(InboxTabType.ACTIVE_STATUS)) {
            val statePriorityStandard = loadParams.priorityOf(6)
            val uids = itemPriorities.filterValues { it == statePriorityStandard }.keys
            ListUtils17.copyKeys(uids).forEach {
                itemPriorities.remove(it)
            }
            refreshMode = RefreshMode.REFRESH_ACTIVITY_STATUS
        }
        getSectionsFor(this.isRefreshing).forEach { (type, section) ->
            if (sections.contains(type)) {
                section.refresh(refreshMode)
            }
        }
        return buildItemList()
    }

    suspend fun refreshAllSectionsWithoutFlags(): List<DiffItem2> {
        this.isRefreshing = false
        // Clearing every claim lets each section register its uids from scratch.
        this.itemPriorities.clear()
        getSectionsFor(this.isRefreshing).forEach { (_, section) ->
            section.refresh(RefreshMode.REFRESH_ALL)
        }
        System.currentTimeMillis()
        return buildItemList()
    }

    /**
     * Returns the loader's raw items without buildItemList, so no priority filter or sort is
     * applied; returns empty if ACTIVE_STATUS is absent from the current section map.
     */
    suspend fun refreshActivityStatusWithoutFlags(): List<DiffItem2> {
        this.isRefreshing = false
        val statePriorityStandard = loadParams.priorityOf(6)
        val uids = itemPriorities.filterValues { it == statePriorityStandard }.keys
        ListUtils17.copyKeys(uids).forEach {
            itemPriorities.remove(it)
        }
        val refreshMode = RefreshMode.REFRESH_ACTIVITY_STATUS
        val loader = getSectionsFor(this.isRefreshing)[InboxTabType.ACTIVE_STATUS] ?: return emptyList()
        loader.refresh(refreshMode)
        return loader.items
    }

    /**
     * Unlike refreshAllSectionsWithoutFlags, existing claims in itemPriorities are kept.
     */
    override suspend fun refreshAll(): List<DiffItem2> {
        this.isRefreshing = true
        val startTime = System.currentTimeMillis()

        getSectionsFor(false).forEach { it.value.refresh(RefreshMode.REFRESH_ALL) }
        return buildItemList()
    }

    /**
     * 构建最终列表
     */
    fun buildItemList(): List<DiffItem2> {
        var l = ArrayList<DiffItem2>()
        // Without mix rank, GENERAL's relation items under key 3 are sorted by the response's
        // skylightSort (0 if absent) and stored in loadParams.sortedList before sections bind.
        if (!SkylightMixRankConfig.isEnabled()) {
            val sections = getSectionsFor(false)
            val sortType = getCombinePod().storyGetFeedByPageResponse?.skylightSort ?: 0
            val relationItems = sections[InboxTabType.GENERAL]?.priorityMap?.get(3) ?: emptyList()
            loadParams.sortedList = ISPSkylightImpl.getSkylightSortService().sortList(
                relationItems,
                3,
                sortType,
            )
        }
        val startTime = System.currentTimeMillis()
        // Each section sees loadParams and the list built so far, in map insertion order: GENERAL,
        // ACTIVE_STATUS, then STORY_WIDGET and STORY when present.
        getSectionsFor(false).forEach {
            it.value.onItemsBound(loadParams, l)
            val items = it.value.items
            if (!items.isNullOrEmpty()) {
                l.addAll(items)
            }
        }

        if (ExperimentFlags12.isEnabled()
            && !ExperimentHelper3.isEnabled()
        ) {
            val index =
                l.indexOfFirst { it is SkylightHighlightsItem }
            var indexDivider =
                l.indexOfFirst { it is SkylightHighlightsDividerItem }
            // While refreshing, a divider already shown in the list is not inserted again
            if (indexDivider == -1 && isRefreshing) {
                // Only a positive index counts, so a divider shown at position 0 does not stop
                // insertion.
                indexDivider = viewModel.powerList?.state?.items?.indexOfFirst { it is SkylightHighlightsDividerItem }?.takeIf { it > 0 } ?: indexDivider
            }
            // The divider goes just before the first highlights item, and only when that item is
            // not at the head; it uses priority 5499, or tab 5's priority under mix rank.
            if (indexDivider == -1 && index > 0) {
                val dividerItemPriority = if (SkylightMixRankConfig.isEnabled()) {
                    getPriority(5)
                } else {
                    5499
                }

                ListProtector.add(
                    l,
                    index,
                    SkylightHighlightsDividerItem(dividerItemPriority),
                )
            }

            // With load-more on and mix rank, the inbox-tab scene decides: no scene means no
            // filter, a page with no more data filters if highlights exist, otherwise it filters
            // if bucket "3" counts above zero. Without mix rank, a positive highlightTotalCount
            // filters. With load-more off, having highlights filters.
            val shouldFilterHighlights = if (SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) {
                if (SkylightMixRankConfig.isEnabled()) {
                    val sceneResponse = getCombinePod().mixRankSkylightData?.sceneResponses
                        ?.find { it.scene == SceneType8.INBOX_TAB.value }
                    if (sceneResponse == null) {
                        false
                    } else {
                        val pageControl = sceneResponse.pageControl
                        if (pageControl != null && !pageControl.hasMore) {
                            index > 0
                        } else {
                            val count3 = sceneResponse.pageControl?.totalCountByBiz?.get("3")
                            count3 != null && count3.toInt() > 0
                        }
                    }
                } else {
                    getCombinePod().storyGetFeedByPageResponse?.highlightTotalCount?.let {
                        it > 0L
                    } ?: false
                }
            } else {
                index > 0
            }

            if (shouldFilterHighlights) {
                l = l.filterTo(ArrayList()) { shouldKeepWithHighlights(it) }
            }
        }

        // Nulls are dropped. Items that are not PrioritizedItem3 get uid "ignore" and pass. Others
        // pass only if their uid's stored priority equals their own, e.g. a uid claimed at 5000
        // keeps the 5000 item and drops a 7000 duplicate.
        return l.filter {
            if (it == null) return@filter false
            val itemPriority = if (it is PrioritizedItem3) it.getItemPriority(100000) else 100000
            val itemFilterUid = if (it is PrioritizedItem3) it.getItemFilterUid("ignore") else "ignore"
            if (itemFilterUid != "ignore") {
                if (!itemPriorities.containsKey(itemFilterUid)) return@filter false
                if (itemPriorities[itemFilterUid] != itemPriority) return@filter false
            }
            true
        }.let {
            ListUtils17.sortByPriority(loadParams.priorityKeys, it)
        }
    }

    /**
     * A null MAF service leaves live notices kept; every UserPowerItem is removed.
     */
    fun shouldKeepWithHighlights(item: DiffItem2): Boolean {
        // 过滤掉MAF用户
        val isMafUser = item is InboxLiveNoticeItem &&
            mafServiceLazy.value?.isMafUser(item.user) == true
        // 过滤掉bizType为1或6的模板数据
        val isFilteredTemplate = item is SkylightTemplateDataItem &&
            (item.templateData.bizType == 1 || item.templateData.bizType == 6)
        val isUserPower = item is UserPowerItem
        return !isMafUser && !isFilteredTemplate && !isUserPower
    }
}
