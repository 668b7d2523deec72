/*
 * Builds the ordered lists of search result tabs and converts between tab names and tab positions.
 * allTabs is filtered once from the cached tab list. getVisibleTabs passes it through
 * reorderTabsForParam, then the per-tab isTabEnabled check, then applyTabPreferOrder, and falls
 * back to a single general tab. legacyTabs and dynamicTabs hold the lists in use, and
 * DynamicSearchTabFlag decides which one each lookup reads at call time. refreshTabs,
 * applyTabOrder and moveTabToIndex rewrite those lists in place, so positions read before they run
 * can be out of date afterwards.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.SearchTabInfo
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.model.TabOrder
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchDynamicTabViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchReorderAndChooseTabViewModel
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The three tab lists are vals created on first access to the object; later changes edit their
 * contents in place instead of reassigning them.
 */
object SearchTabManager {
    // Every configured tab, before the per-search visibility filter is applied.
    @JvmField
    val allTabs: List<SearchTabInfo> = run {
        // This property must stay declared above legacyTabs and dynamicTabs: object properties
        // initialize in declaration order, and those initializers reach this list through
        // getVisibleTabs.
        val list = CopyOnWriteArrayList<SearchTabInfo>()
        val cache = TabInfoCache.instance()
        val source = cache.getTabList()
        // A tab that is not dynamic-only (not built by dynamic config, or buildable natively) is
        // judged by its name alone; a dynamic-only tab is judged by the config registry.
        val filtered = source.filter { tab ->
            if (!tab.buildByDynamicConfig || tab.canBuildByNative) {
                tab.tabName.length > 0
            } else {
                // A dynamic-only tab needs both a registry entry and a common config whose
                // isVisible is true; a missing config or a null isVisible drops it.
                SearchTabConfigRegistry.configMap().containsKey(tab.tabName) &&
                        SearchTabConfigRegistry.configMap()[tab.tabName]?.tabCommonConfig?.isVisible == true
            }
        }
        // If the cache is empty or every tab was dropped, TabInfoCache.getDefaultTabs() is used
        // instead of leaving this list empty.
        list.addAll(if (filtered.isEmpty()) TabInfoCache.getDefaultTabs() else filtered)
        list
    }

    // Tabs in use while the dynamic search tab flag is off.
    @JvmField
    val legacyTabs: List<SearchTabInfo> = getVisibleTabs(null)

    // Tabs in use while the dynamic search tab flag is on.
    @JvmField
    val dynamicTabs: List<SearchTabInfo> = getVisibleTabs(null)

    /**
     * The flag is read on each access, so the count follows whichever list is active at that
     * moment.
     */
    val tabCount: Int
        get() = if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) dynamicTabs.size else legacyTabs.size

    /**
     * Keys are positions 0..n-1 in the active list's order, and the linked map keeps that order
     * when iterated.
     */
    fun getTabNamesByIndex(): Map<Int, String> {
        val names = getTabNames()
        val map = linkedMapOf<Int, String>()
        names.forEachIndexed { index, name -> map[index] = name }
        return map
    }

    /**
     * This is the inverse of getTabNamesByIndex; if a name repeats, the later position overwrites
     * the earlier one, e.g. [general, video, general] gives general -> 2.
     */
    fun getTabIndexByName(): Map<String, Int> {
        val names = getTabNames()
        val map = linkedMapOf<String, Int>()
        names.forEachIndexed { index, name -> map[name] = index }
        return map
    }

    fun getTabNames(): List<String> {
        return if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            SearchTabListUtils.getTabNames(dynamicTabs)
        } else {
            SearchTabListUtils.getTabNames(legacyTabs)
        }
    }

    /**
     * Each per-page getter here delegates to getTabIndexOf, so a missing tab yields whatever
     * SearchTabListUtils.findTabIndex returns for it.
     */
    fun getHashtagTabIndex(): Int = getTabIndexOf(EcPageName.HASHTAG)

    fun getLiveTabIndex(): Int = getTabIndexOf(EcPageName.LIVE)

    fun getPhotoTabIndex(): Int = getTabIndexOf(EcPageName.PHOTO)

    fun getPlaceTabIndex(): Int = getTabIndexOf(EcPageName.PLACE)

    fun getShopTabIndex(): Int = getTabIndexOf(EcPageName.SHOP)

    fun getSoundTabIndex(): Int = getTabIndexOf(EcPageName.SOUND)

    fun getTopTabIndex(): Int = getTabIndexOf(EcPageName.TOP)

    fun getUserTabIndex(): Int = getTabIndexOf(EcPageName.USER)

    fun getVideoTabIndex(): Int = getTabIndexOf(EcPageName.VIDEO)

    /**
     * Reordering runs before filtering, so positions set there count tabs that are later hidden.
     * For example, shop placed at index 3 ends at 2 if one tab in front of it is disabled. Each
     * call returns a new list.
     */
    fun getVisibleTabs(param: SearchResultParam?): MutableList<SearchTabInfo> {
        val reordered = reorderTabsForParam(allTabs, param)
        val candidate = reordered.filter { tab -> isTabEnabled(tab, param) }
        val visible = applyTabPreferOrder(candidate, param)
        // A bare general tab is used when every tab is filtered out, so callers get at least one
        // entry.
        val fallback = if (visible.isEmpty()) mutableListOf(SearchTabInfo("general", -1, false, false)) else visible
        // When FixSearchTabConcurrentBugHolder is enabled, the copy is wrapped with
        // Collections.synchronizedList; otherwise it is a plain mutable copy.
        return if (FixSearchTabConcurrentBugHolder.isEnabled()) {
            Collections.synchronizedList(fallback.toMutableList())
        } else {
            fallback.toMutableList()
        }
    }

    /**
     * Returns -1 for any index at or past the end of the active list; negative values pass through
     * unchanged. With 5 tabs: 4 -> 4, 5 -> -1, -2 -> -2.
     */
    fun clampTabIndex(index: Int): Int {
        val count = if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) dynamicTabs.size else legacyTabs.size
        return if (index >= count) -1 else index
    }

    /**
     * An index outside the active list yields the TOP tab name rather than failing.
     */
    fun getTabNameAt(index: Int): String {
        val tabs = if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) dynamicTabs else legacyTabs
        return tabs.getOrNull(index)?.tabName ?: EcPageName.TOP.tabName
    }

    fun getTabIndex(name: String): Int {
        return if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            SearchTabListUtils.findTabIndex(name, dynamicTabs)
        } else {
            SearchTabListUtils.findTabIndex(name, legacyTabs)
        }
    }

    /**
     * The alias "challenge" is mapped to the hashtag tab; this undoes getTabNameForIndex, which
     * reports the hashtag position as "challenge".
     */
    fun getTabIndexResolvingChallenge(name: String): Int {
        val resolvedName = if (name == "challenge") EcPageName.HASHTAG.tabName else name
        return if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            SearchTabListUtils.findTabIndex(resolvedName, dynamicTabs)
        } else {
            SearchTabListUtils.findTabIndex(resolvedName, legacyTabs)
        }
    }

    /**
     * Both range check and getOrNull lead to an empty string for any index outside the active
     * list.
     */
    fun getTabNameOrEmpty(index: Int): String {
        return if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            if (index in 0 until dynamicTabs.size) dynamicTabs.getOrNull(index)?.tabName ?: "" else ""
        } else {
            if (index in 0 until legacyTabs.size) legacyTabs.getOrNull(index)?.tabName ?: "" else ""
        }
    }

    /**
     * Branches are tried in order and the first match wins. Negative indexes map to TOP. An index
     * matching none of the page positions falls through to the name stored at that position, or to
     * TOP if it is past the end.
     */
    fun getTabNameForIndex(index: Int): String {
        return when {
            index < 0 -> EcPageName.TOP.tabName
            index == getTopTabIndex() -> EcPageName.TOP.tabName
            index == getUserTabIndex() -> EcPageName.USER.tabName
            index == getVideoTabIndex() -> EcPageName.VIDEO.tabName
            index == getSoundTabIndex() -> EcPageName.SOUND.tabName
            index == getLiveTabIndex() -> EcPageName.LIVE.tabName
            index == getShopTabIndex() -> EcPageName.SHOP.tabName
            index == getTabIndexOf(EcPageName.STORE) -> EcPageName.STORE.tabName
            index == getPlaceTabIndex() -> EcPageName.PLACE.tabName
            index == getHashtagTabIndex() -> "challenge"
            index == getPhotoTabIndex() -> EcPageName.PHOTO.tabName
            // This equality holds exactly when index is below the active tab count, because
            // clampTabIndex only changes indexes at or beyond the count.
            index == clampTabIndex(index) -> getTabNameAt(index)
            else -> EcPageName.TOP.tabName
        }
    }

    fun getTabIndexOf(page: EcPageName): Int {
        return if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            SearchTabListUtils.findTabIndex(page.tabName, dynamicTabs)
        } else {
            SearchTabListUtils.findTabIndex(page.tabName, legacyTabs)
        }
    }

    /**
     * Only dynamicTabs is rewritten here; legacyTabs keeps its contents.
     */
    fun applyTabOrder(tabs: List<SearchTabInfo>) {
        SearchTabListUtils.replaceTabs(dynamicTabs, tabs)
    }

    /**
     * Returns "" without an activity. Otherwise it compares the search status held by
     * SearchStartViewModel with the top and place tab positions. Top is checked first, and a null
     * status matches neither, giving "search_result".
     */
    fun resolveSearchSource(ref: View?, activity: HostActivity?): String {
        if (activity == null) return ""
        val model = SafViewModelProviders.getViewModelProviderForView(ref, activity)
            .get(SearchStartViewModel::class.java)
        val status = model.searchStatusLiveData.value
        val topIndex = getTopTabIndex()
        val placeIndex = getPlaceTabIndex()
        return when {
            status == topIndex -> "general_search"
            status == placeIndex -> "search_places"
            else -> "search_result"
        }
    }

    /**
     * This is the same mapping as resolveSearchSource, but the view model provider is scoped
     * through the fragment instead of a view.
     */
    fun resolveSearchSourceForFragment(fragment: Fragment?, activity: HostActivity?): String {
        if (activity == null) return ""
        val model = SafViewModelProviders.getViewModelProviderForFragment(fragment, activity)
            .get(SearchStartViewModel::class.java)
        val status = model.searchStatusLiveData.value
        val topIndex = getTopTabIndex()
        val placeIndex = getPlaceTabIndex()
        return when {
            status == topIndex -> "general_search"
            status == placeIndex -> "search_places"
            else -> "search_result"
        }
    }

    /**
     * Adjusts positions of the shop, live and store tabs for a search entered from a valid
     * entrance parameter. It works on a copy, so the input list is never modified.
     */
    fun reorderTabsForParam(list: List<SearchTabInfo>, param: SearchResultParam?): List<SearchTabInfo> {
        if (!EcSearchEntranceUtils.isSearchEnterValid(param?.searchEnterParam) || list == null) {
            return list
        }
        // A request for the shop tab alone replaces the whole list with one shop tab.
        if (param?.singleTabType == EcPageName.SHOP.tabName) {
            return Collections.singletonList(SearchTabInfo("shop", -1, false, false))
        }

        // Shop mode 2 forces the shop tab to the front; otherwise the position comes from
        // ConfigManager with default -1. A negative value returns the list untouched, skipping the
        // live and store steps as well.
        val preferredIndex = if (SearchShopTabModeHolder.lazyValue.value == 2) {
            0
        } else {
            ConfigManager.get().getInt("TTK_mall_search_shop_tab_index", -1, true)
        }
        if (preferredIndex < 0) return list

        val mutable = CopyOnWriteArrayList<SearchTabInfo>().apply {
            addAll(list)
        }
        // Example: [general, video, shop, user] with preferred index 0 removes shop at 2 and
        // reinserts it at 0, giving [shop, general, video, user].
        val shopIndex = mutable.indexOfFirst { it.tabName == "shop" }

        if (shopIndex >= 0) mutable.removeAt(shopIndex)
        // Clamping to the size lets an out-of-range preference append instead of throwing: with 3
        // tabs left and preference 7, shop goes to index 3.
        val safeIndex = preferredIndex.coerceAtMost(mutable.size)
        // Shop is reinserted only if it was present, and as a newly built SearchTabInfo rather
        // than the original object.
        if (shopIndex >= 0) mutable.add(safeIndex, SearchTabInfo("shop", -1, false, false))

        // The live tab's target position comes from SettingsManager with default -1; a negative
        // value skips the live move.
        val liveIndex = SettingsManager.get().getIntValue(31744, -1, "ec_search_live_tab_reorder", true)
        if (liveIndex >= 0) {
            val safeLiveIndex = liveIndex.coerceAtMost(mutable.size)
            val currentLiveIndex = mutable.indexOfFirst { it.tabName == "live" }
            // Live moves only if present and not already at the target. The target is clamped
            // again after removal because the list is now one shorter.
            if (currentLiveIndex >= 0 && safeLiveIndex != currentLiveIndex) {
                mutable.removeAt(currentLiveIndex)
                mutable.add(safeLiveIndex.coerceAtMost(mutable.size), SearchTabInfo("live", -1, false, false))
            }
        }

        val storeIndex = mutable.indexOfFirst { it.tabName == "store" }
        if (storeIndex >= 0) {
            val mode = StoreTabModeHolder.lazyValue.value
            // Mode 1 removes both store and user and puts store at user's old position; user is
            // not added back. Example: [general, user, video, store] becomes [general, store,
            // video].
            if (mode == 1) {
                val userIndex = mutable.indexOfFirst { it.tabName == "user" }
                if (userIndex >= 0) {
                    // The higher index is removed first so the lower index still points at the
                    // right element.
                    if (userIndex > storeIndex) {
                        mutable.removeAt(userIndex)
                        mutable.removeAt(storeIndex)
                    } else {
                        mutable.removeAt(storeIndex)
                        mutable.removeAt(userIndex)
                    }
                    mutable.add(userIndex.coerceAtMost(mutable.size), SearchTabInfo("store", -1, false, false))
                }
            } else if (mode == 2) {
                // Mode 2 moves store to position 3, or to the end if the list is shorter.
                mutable.removeAt(storeIndex)
                mutable.add(3.coerceAtMost(mutable.size), SearchTabInfo("store", -1, false, false))
            } else if (mode == 3) {
                // Mode 3 discards the computed order and installs a fixed ten-tab list, whatever
                // the input contained.
                mutable.clear()
                mutable.addAll(
                    listOf(
                        SearchTabInfo("shop", -1, false, false),
                        SearchTabInfo("live", -1, false, false),
                        SearchTabInfo("video", -1, false, false),
                        SearchTabInfo("store", -1, false, false),
                        SearchTabInfo("general", -1, false, false),
                        SearchTabInfo("user", -1, false, false),
                        SearchTabInfo("music", -1, false, false),
                        SearchTabInfo("photos", -1, false, false),
                        SearchTabInfo("place", -1, false, false),
                        SearchTabInfo("hashtag", -1, false, false),
                    )
                )
            }
        }
        return mutable
    }

    /**
     * Moves a tab within the active list. The active list is chosen by the flag both when finding
     * the tab and when editing, so both steps act on the same list as long as the flag does not
     * change between them.
     */
    fun moveTabToIndex(destIndex: Int, tabName: String) {
        val sourceIndex = if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            SearchTabListUtils.findTabIndex(tabName, dynamicTabs)
        } else {
            SearchTabListUtils.findTabIndex(tabName, legacyTabs)
        }
        // Nothing happens if the tab is not found, the destination is negative, or the tab is
        // already there.
        if (sourceIndex == destIndex || sourceIndex < 0 || destIndex < 0) return

        val target = if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) dynamicTabs else legacyTabs
        // Removal goes through ListProtector and only when the index is in range; the insertion
        // below happens either way.
        if (sourceIndex < target.size) ListProtector.remove(target, sourceIndex)
        // The inserted item is the cached tab info for that name if one exists, otherwise a newly
        // built SearchTabInfo.
        val item = TabInfoCache.tabInfoMap()[tabName] ?: SearchTabInfo(tabName, -1, false, false)
        // The destination is clamped to the post-removal size so an index past the end appends the
        // tab.
        ListProtector.add(target, destIndex.coerceAtMost(target.size), item)
    }

    /**
     * Applies per-tab preferred positions carried in the entrance parameter. It returns the list
     * unchanged when there is no order list or EnableTabPreferSortHolder is off.
     */
    fun applyTabPreferOrder(list: List<SearchTabInfo>, param: SearchResultParam?): List<SearchTabInfo> {
        val tabOrderList = param?.searchEnterParam?.tabOrderList
        if (tabOrderList.isNullOrEmpty() || !EnableTabPreferSortHolder.lazyValue.value) {
            return list
        }

        // If the order list names a tab twice, associateBy keeps the last entry.
        val orderByTab = tabOrderList.associateBy { it.tabName }
        val ordered = CopyOnWriteArrayList<SearchTabInfo>()
        val reorderedWithIndex = ArrayList<Pair<TabOrder, SearchTabInfo>>()
        list.forEach { tab ->
            val order = orderByTab[tab.tabName]
            // Tabs with a named order and non-negative preferIndex are set aside; all others stay
            // in ordered, keeping their relative order.
            if (order != null && order.tabName.length > 0 && order.preferIndex >= 0) {
                reorderedWithIndex.add(order to tab)
            } else {
                ordered.add(tab)
            }
        }

        // After sorting, each set-aside tab is inserted at its preferIndex, clamped to the current
        // size. Example: ordered [general, video, user] with shop at 0 gives [shop, general,
        // video, user]; a preferIndex of 9 would append shop instead.
        reorderedWithIndex.sortWith(TabOrderComparator)
        reorderedWithIndex.forEach { pair ->
            val order = pair.first
            if (order.tabName.length > 0 && order.preferIndex >= 0) {
                val insertIndex = order.preferIndex.coerceAtMost(ordered.size)
                ordered.add(insertIndex, pair.second)
            }
        }
        return ordered
    }

    /**
     * A name in the param's hidden list disables any tab. After that, each known page has its own
     * rule, and tab names not listed in the when are always enabled.
     */
    fun isTabEnabled(tab: SearchTabInfo, param: SearchResultParam?): Boolean {
        param?.hiddenTabNames?.let { hiddenNames ->
            if (hiddenNames.contains(tab.tabName)) {
                return false
            }
        }
        return when (tab.tabName) {
            EcPageName.TOP.tabName ->
                !ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableGeneralTab
            // Video needs VideoTabCheck enabled and the service's disable config not turning it
            // off.
            EcPageName.VIDEO.tabName -> {
                if (!VideoTabCheck.isEnabled()) {
                    false
                } else {
                    !ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableVideoTab
                }
            }
            EcPageName.LIVE.tabName -> {
                // Live needs both the live checker and the vertical tab result flag on, and the
                // disable config not turning it off.
                if (!LiveEnableChecker.isEnabled() || !LiveVerticalTabResultFlag.isLiveVerticalTabResultEnabled()) {
                    false
                } else {
                    !ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableLiveTab
                }
            }
            // Shop is blocked when authorization is on and the mall cache is off. It is also
            // blocked when there is no valid entrance parameter and the ecom flag is off or the
            // ecom tab is disabled. A valid entrance parameter lifts only the second block.
            EcPageName.SHOP.tabName -> {
                val hasSearchEnterParam = EcSearchEntranceUtils.isSearchEnterValid(param?.searchEnterParam)
                val blockedByMall = EcomAuthorizationFlag.isEcomAuthorizationEnabled() &&
                    !ServiceManager.get().getService(IECommerceMallService::class.java).isMallCacheEnabled()
                val blockedByEcomTab = !hasSearchEnterParam && (!EcomTabFlag.isEnabled() ||
                    ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableEcomTab)
                !(blockedByMall || blockedByEcomTab)
            }
            // Store needs a valid entrance parameter and store mode 1, 2 or 3. With authorization
            // on, it also needs the pluggable mall service to be present with its cache enabled; a
            // missing service returns false.
            EcPageName.STORE.tabName -> {
                val storeMode = StoreTabModeHolder.lazyValue.value
                val isStoreEnabledByParam = EcSearchEntranceUtils.isSearchEnterValid(param?.searchEnterParam) &&
                    (storeMode == 2 || storeMode == 1 || storeMode == 3)
                if (EcomAuthorizationFlag.isEcomAuthorizationEnabled()) {
                    val mallService = pluggableSpi(IECommerceMallService::class.java) ?: return false
                    if (!mallService.isMallCacheEnabled()) {
                        return false
                    }
                }
                isStoreEnabledByParam
            }
            EcPageName.HASHTAG.tabName -> HashtagTabFlag.isEnabled() &&
                !ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableHashtagTab
            EcPageName.USER.tabName ->
                !ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableUserTab
            EcPageName.SOUND.tabName ->
                !ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disableMusicTab
            // Place requires ShowPoiVerticalSearchHolder to be 1, and is then off if hasPoi,
            // disablePoiTab or isPoiAvailable is true.
            EcPageName.PLACE.tabName -> {
                if (ShowPoiVerticalSearchHolder.lazyValue.value != 1) {
                    false
                } else {
                    !(ServiceManager.get().getService(IPoiService::class.java).hasPoi() ||
                        ServiceManager.get().getService(ISearchService::class.java).getTabDisableConfig().disablePoiTab ||
                        ServiceManager.get().getService(IPoiService::class.java).isPoiAvailable())
                }
            }
            // Photo mode 0 hides the tab only when the reverse-search flag is on, and mode 2
            // always hides it. Other modes defer to disablePhotoTab, read through
            // SearchServiceDelegate.
            EcPageName.PHOTO.tabName -> {
                val photoMode = SearchPhotoModeReverseHolder.lazyValue.value
                if (photoMode == 0) {
                    if (PhotoModeReverseSearchFlag.isEnabled()) return false
                } else if (photoMode == 2) {
                    return false
                }
                !SearchServiceDelegate.instance.getTabDisableConfig().disablePhotoTab
            }
            else -> true
        }
    }

    /**
     * Rebuilds legacyTabs, and dynamicTabs when the flag is on. The user's saved tab choice from
     * SearchReorderAndChooseTabViewModel takes priority; otherwise the list is recomputed from
     * param.
     */
    fun refreshTabs(param: SearchResultParam?, searchTabVM: SearchDynamicTabViewModel?, activity: HostActivity?, fragment: Fragment?) {
        if (activity != null) {
            val viewModelProvider = SafViewModelProviders.getViewModelProviderForFragment(fragment, activity)
            val reorderModel = viewModelProvider.get(SearchReorderAndChooseTabViewModel::class.java)
            val tabNames = reorderModel.selectedTabNames
            // Each selected name becomes its cached tab info, or a newly built SearchTabInfo if
            // the cache has none.
            val chooseTabs = tabNames.map { tabName ->
                TabInfoCache.tabInfoMap()[tabName] ?: SearchTabInfo(tabName, -1, false, false)
            }
            // A non-empty selection wins and returns early, so param and searchTabVM are ignored
            // in that case.
            if (!chooseTabs.isNullOrEmpty()) {
                SearchTabListUtils.replaceTabs(legacyTabs, chooseTabs)
                if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
                    applyTabOrder(chooseTabs)
                }
                return
            }
        }

        // legacyTabs is replaced before the dynamic step, so when the view model has no tabs,
        // dynamicTabs is filled from this freshly computed list.
        SearchTabListUtils.replaceTabs(legacyTabs, getVisibleTabs(param))
        if (DynamicSearchTabFlag.isDynamicSearchTabEnabled()) {
            val tabs = searchTabVM?.tabsLiveData?.value ?: legacyTabs
            applyTabOrder(tabs)
        }
    }
}
