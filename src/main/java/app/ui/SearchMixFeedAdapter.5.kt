/*
 * Turns one search mix feed item into a bound card: bindFeedCard reads the adapter's configuration
 * fields, the fragment's search context and the item's dynamicPatch, and collects them into a
 * string-keyed parameter map. It then hands the map to the holder, which takes one of two paths,
 * bindPatch for LynxSearchCardHolder or bindData for DynamicViewHolder. On both paths the item is
 * registered in CardEntryRegistry under a key taken from the bound card, and the entry is removed
 * again when the fragment is destroyed. The flags isAdapterVisible and hasScheduledPost are shared
 * across calls, so their blocks run at most once while each flag stays true.
 */
package app.ui

import runnables.AdapterPostRunnable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.config.EcomGeneralShowCaseCardConfig
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData
import com.ss.android.ugc.aweme.search.ecommerce.IEcomGeneralSearchService
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.viewmodel.SearchAwemePoolViewModelNG
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import org.json.JSONException

// Adapter that binds search mix feed items to their holders. bindFeedCard builds the per-card
// parameter map (search, ecom, visual search and lynx card data), then binds the card to its holder
// and records the card for later lookup.
open class SearchMixFeedAdapter(
    val fragment: Fragment,
    val fragmentProvider: FragmentProvider,
    val recyclerView: RecyclerView,
    val searchFeedContract: SearchFeedContract,
    val awemePoolViewModel: SearchAwemePoolViewModelNG?,
    val originalRank: Int,
    val currentRank: Int,
    val predictVMLazy: LazyViewModel,
    val correctWordLazy: LazyViewModel,
    ) : BaseListAdapter<SearchMixFeed>(), ViewHolderFactory, FeedItemCallback, AsyncRenderHost, SearchDataSource {
    /**
     * Guards the single AdapterPostRunnable post near the end of bindFeedCard, so only the first
     * bind posts it.
     */
    var hasScheduledPost: Boolean = false
    var searchParam: SearchResultParam? = null
    var doodleConfig: GlobalDoodleConfig? = null
    var clickSearchViewModel: ClickSearchViewModel? = null
    var visualSearchSharedVM: VisualSearchDetailSharedVM? = null
    /**
     * Grows by one at the end of every bindFeedCard call that gets that far.
     */
    var bindCount:Int = 0
    /**
     * Once-only flag shared by the three exposure blocks in bindFeedCard: whichever block fires
     * first sets it, and the other blocks are then skipped.
     */
    var isAdapterVisible = false
    /**
     * Under LynxDebugFlag, each bind appends ",lynx:" plus the normalized card name, so the string
     * keeps growing for the life of the adapter.
     */
    var lastKeyword = ""

    /**
     * Declares JSONException for Java callers; the body catches nothing, so any such exception
     * from the calls below leaves the method before the holder is bound.
     */
    @Throws(JSONException::class)
    fun bindFeedCard(i: Int, vh: RecyclerView.ViewHolder, mobParam: ItemMobParam, currentItem: SearchMixFeed) {
        // Copied into a local because Kotlin cannot smart-cast a mutable property, and so every
        // later null check sees the same value.
        val config = doodleConfig
        val activityCardBg = config?.activityCardBg
        // Nullable lookup tied to the item view; the lastFromGroupId and session id keys below are
        // only added when it and their inner fields are non-null.
        val searchPerformanceInfo = SearchModelProvider.findSearchData(vh.itemView)
        isSearchFeedItem(currentItem)
        // Local copy for the same smart-cast reason; with no pool view model the aweme list is not
        // pushed anywhere.
        val poolViewModel = awemePoolViewModel
        if (poolViewModel != null) {
            poolViewModel.updateAwemePool(currentItem.dynamicPatch?.awemeList)
        }
        if (DynamicPatchFeatureFlag.isPatchEnabled()) {
            ((currentItem as? HasIdSource)?.incrementalSource() as? DynamicPatchCardData)?.takeIf { currentItem.dynamicPatch == null }
                ?.let {
                    currentItem.dynamicPatch = it.patchLazy.value as DynamicPatch
                }
        }
        val dynamicPatch = currentItem.dynamicPatch
        // Position relative to the first real item, for example adapter position 4 with one header
        // gives 3.
        dynamicPatch?.adapterPlayAbleIndex = i - headerOffset()
        val startSearchTime = SearchPerfTrace.getQueryInfo(searchParam).startTime
        val searchContext =
            SearchContextProvider.fromFragment(fragment).contextHolder().value as SearchContext

        // mutableMapOf keeps insertion order, and later puts or putAll with the same key overwrite
        // earlier values.
        val cardParams = mutableMapOf<String, Any?>(
            "enterFrom" to (searchParam?.searchEnterFromPage ?: "")
        ).apply {
            put("current_uid",
                (AccountServiceProvider.userService() as AccountUserService).curUserId)
            put("searchId", mobParam.searchId)
            put("keyword", mobParam.keyword)
            put("logPb", mobParam.logPb)
            put("start_search", startSearchTime)
            put("card_bind_time", System.currentTimeMillis())
            val ecomApiVersion = EcomGeneralShowCaseCardConfig.getShowcaseModel()
            val versionString = ecomApiVersion?.apiVersion
            // Falls back to the fixed literal when no showcase model or api version is configured.
            put("ecom_api_version", versionString ?: "1;1;1")

            put("rank", mobParam.rank)
            // A null universal rank is sent as -1.
            put("universalRank", mobParam.universalRank ?: -1)
            // Sent only when the rank moved and an original rank exists: original 3 with current 5
            // adds original_rank=3, while an original of -1 adds nothing.
            if (currentRank != originalRank && originalRank != -1) {
                put("original_rank", originalRank)
            }

            // In a VisualSearchFragment the value comes from the shared view model's isPageActive,
            // and elsewhere from whether the tab list contains the shop tab name; both are encoded
            // as 1 or 0.
            if (fragment is VisualSearchFragment) {
                put("has_shop_tab", if (visualSearchSharedVM?.isPageActive == true) 1 else 0)
            } else {
                put("has_shop_tab", if (SearchTabManager.getTabNames().contains(SearchTab.SHOP.tabName)) 1 else 0)
            }
            val sharedVM = visualSearchSharedVM
            put("image_uri", if (sharedVM != null) sharedVM.currentEntityKey else "")
            // Nested log map; its four base keys are always present, with empty strings when the
            // visual search view model is absent.
            put("extraLogParams", mutableMapOf<String, Any?>(
                "search_entrance" to (visualSearchSharedVM?.enterModel?.contextModel?.enterFrom ?: ""),
                "search_entrance_second" to (visualSearchSharedVM?.enterModel?.apiRequestModel?.enterFromSecond ?: ""),
                "enter_from_channel" to searchContext.enterFromChannel,
                "enter_method" to searchContext.enterMethod
            ).also {
                // The three request-origin keys are added only when non-null, so a consumer must
                // treat them as optional.
                searchContext.enterGroupId?.let { id -> it["enter_group_id"] = id }
                searchContext.reqSearchEnterFrom?.let { f -> it["req_search_enter_from"] = f }
                searchContext.reqSearchEnterMethod?.let { m -> it["req_search_enter_method"] = m }
            })
            put("search_method",
                (SearchContextProvider.fromFragment(fragment).contextHolder().value as SearchContext).enterMethod)
            // Raw patch strings default to "" when the item has no patch, so these keys are always
            // present.
            put("aweme_list", currentItem.dynamicPatch?.awemeListRaw ?: "")
            put("aweme_multi_tab_list", currentItem.dynamicPatch?.awemeMultiTabListRaw ?: "")
            put("ai_hotspot_canvas", currentItem.dynamicPatch?.aiHotspotCanvasRaw ?: "")
            val productsCardValue = EcomRedesignCardConfig.getProductsCardValue()
            // A products card value of 0 leaves the key out entirely.
            if (productsCardValue != 0) {
                put("ecom_search_redesign_products_card", productsCardValue)
            }
            currentItem.dynamicPatch?.extraInfo?.let { put("extra_info", it) }
            put("cards_sound_control_type", CardsSoundControlConfig.getControlType())
            put("tns_ban_type", mobParam.tnsBanType)
            put("tab_map", currentItem.dynamicPatch?.tabMapRaw ?: "")
            put("isVertical",
                LiveRoomHelper.isVertical(currentItem.dynamicPatch?.awemeList) ?: "")
            // bgColor is null only when activityCardBg is null; a null result from the builder
            // already becomes "" here, and the next line turns the null case into "" as well.
            val bgColor = activityCardBg?.let {
                ViewLoggerHelper.buildActivityBgColor(it, i) ?: ""
            }
            put("activityBgColor", if (bgColor != null) bgColor else "")
            // Adds the scene type and writes a debug log line, both only when the card profile has
            // a scene type.
            currentItem.cardProfile?.sceneType?.also { sceneType ->
                put("lynx_card_profile_type", sceneType)
                StringBuilderUtils.logDebug(
                    StringBuilderUtils.newBuilder().append("add lynxCardSceneType ")
                        .append(sceneType).append(" cardProfile ")
                        .append(currentItem.cardProfile)
                )
            }
            searchPerformanceInfo?.searchVideoModel?.groupId?.let {
                put("lastFromGroupId", it)
            }
            // The same session id is stored under two spellings, search_session_id and
            // searchSessionId.
            searchPerformanceInfo?.searchSessionModel?.searchSessionId?.let {
                put("search_session_id", it)
                put("searchSessionId", it)
            }
            // getOrNull returns null for position 0 or past the end, which makes
            // isPreCardActivityCard false.
            val previousItem = mmItems?.getOrNull(i - 1)
            put("isPreCardActivityCard",
                previousItem != null && ActivityCardChecker.isActivityCard(previousItem))
            // Always true in the map; the holder receives its own isDoubleColumn argument computed
            // further down.
            put("isDoubleColumn", true)
            if (FirstScreenGate.isEnabled()) {
                // Key built by FirstScreenHelperAbility from the doc id; it becomes "0" when no
                // ability is registered for the view.
                put("is_first_screen",
                    AbilityRegistry.tryGet(
                        AbilityScope.fromView(vh.itemView, null),
                        FirstScreenHelperAbility::class.java, null)?.buildKey(
                        currentItem.docId.toString(), null)
                        ?: "0")
            }
            SearchIdProvider.getCachedSearchId()?.let {
                put("endToEndSearchSessionId", it)
            }
            if (ViewVisibilityUtil.isEnabled()) {
                (predictVMLazy.value as SearchRefreshPredictMobCanShowVM?)?.isExposed()
                // visibleUnderPredict is false when the view model is null or not exposed.
                val searchRefreshPredictMobCanShowVM =
                    predictVMLazy.value as SearchRefreshPredictMobCanShowVM?
                put("visibleUnderPredict",
                    searchRefreshPredictMobCanShowVM?.isExposed() == true)
            }
            // Ecom parameters are merged last among the ecom keys, so any key they share with the
            // entries above replaces the earlier value.
            putAll(buildEcomParams(currentItem))
            // Coordinates are added only under the gate when the patch carries nearByAuth; each
            // half of the cached pair is added separately, so one may be present without the
            // other.
            if (NearbyLocationGate.isEnabled() && dynamicPatch?.nearByAuth != null) {
                SearchLocationCacheData.getCachedLocation()?.let { cachedLocation ->
                    cachedLocation.first?.let { fVal -> put("decrypted_lat", fVal) }
                    cachedLocation.second?.let { sVal -> put("decrypted_lng", sVal) }
                }
            }
            // Added for review or feed aggregation items, or for every item when PageContextGate
            // is on; the hash code is stored as a string.
            if (SearchFeedUtils.isReviewAggregation(currentItem) || SearchFeedUtils.isFeedAggregation(
                    currentItem) || PageContextGate.isEnabled()
            ) put(
                "pageContextHashCode",
                SearchFeedUtils.getPageContextHashCode(fragment).toString()
            )
            currentItem.dynamicPatch?.let {
                put("originType", it.originType)
            }
            currentItem.dynamicPatch?.let {
                it.tokenType?.also {
                    put("tokenType", it)
                }
            }
            currentItem.dynamicPatch?.let {
                it.needGeneralSearchVideos?.also {
                    put("needGeneralSearchVideos", it)
                }
            }
            put("is_hide_engagement_data", if (EngagementCountGate.isEngagementHidden()) 1 else 0)
            // 1 when the correct-word holder reports a non-null count, and 0 otherwise, including
            // when the lazy holder is null.
            put("search_has_correct",
                if ((correctWordLazy.value as CorrectWordHolder?)?.getCorrectWordInfo()?.count != null) 1 else 0)
            config?.backgroundConfig?.disappearStrategy?.let {
                put("search_background_strategy", it)
            }
            if (SearchGridLayout.isNewLayoutEnabled()) {
                val containerWidth = ScreenSizeUtils.getScreenWidth(recyclerView.context)
                // The width minus three gutters is halved and divided by 0.625, then header offset
                // and item spacing are added before the dp-to-px conversion; for example, width
                // 360 with gutter 8 gives (360 − 24) / 2 / 0.625 = 268.8 before those additions.
                put("double_column_container_height",
                    DensityConvertUtils.dpToPxFloat((containerWidth - SearchGridLayout.gutterSpacing * 3) / 2 / 0.625 + SearchGridLayout.measureHeaderOffset() + SearchGridLayout.itemSpacing))
            }
        }
        // Stored after the map is built, so the shared holder and start_search carry the same
        // value.
        SearchStartTimeHolder.searchStartTime = startSearchTime
        // The schema is reported with the search id only for supported origin types that have a
        // schema.
        if (SearchLynxHelper.hasSupportedOriginType(currentItem)) {
            currentItem.dynamicPatch?.let {
                it.schema?.also { api ->
                    ServiceManager.get()
                        .getService(IEcomGeneralSearchService::class.java)
                        .reportSchema(api, mobParam.searchId)
                }
            }
        }
        val topBarAbility = AbilityRegistry.tryGet(
            AbilityScope.fromFragment(fragment, null),
            SearchComponentCenter.TopBarComponent.ISearchTopBarAbility::class.java, null)
        // Marks the patch's global props only while the top bar shows; nothing here clears the key
        // when the bar is hidden.
        if (topBarAbility?.isTopBarShowing() == true) {
            dynamicPatch?.globalProps?.put("hasTopBar", true)
        }
        if (vh is LynxSearchCardHolder) {
            // The first search feed item bound while the gate is on enables top-fragment exposure,
            // but only if it sits at position 0.
            if (!isAdapterVisible && isSearchFeedItem(currentItem) && TopFragmentNotifyGate.isEnabled()) {
                isAdapterVisible = true
                AbilityRegistry.tryGet(
                    AbilityScope.fromFragment(fragment, null),
                    SearchTopFragmentAbility::class.java, null)?.
                setExposureEnabled(i == 0)
            }
            if (this.
                recyclerView is NullifyCardRecyclerView) {
                dynamicPatch?.globalProps?.put("isNullifyCard",
                    1)
            }
            val isDoubleColumn:Boolean = if (SearchGridLayout.isNewLayoutEnabled()) isDoubleColumnHolder(vh) else false
            val layoutManager = recyclerView.layoutManager
            val spanSizeLookup = (layoutManager as? GridLayoutManager)?.spanSizeLookup
            // True only for a GridLayoutManager whose span lookup gives span size 1 at this
            // position; any other layout manager gives false.
            val isFullSpan = layoutManager is GridLayoutManager && spanSizeLookup != null && spanSizeLookup.getSpanSize(i) == 1

            vh.bindPatch(
                fragmentProvider.fragment,
                dynamicPatch,
                cardParams,
                fragmentProvider,
                currentItem.lynxSSRInfo,
                clickSearchViewModel,
                isFullSpan,
                isDoubleColumn
            )
            if(getBasicItemViewType(i+1)!=1){
                if(getBasicItemViewType(i+1)==5){
                    getBasicItemViewType(i+2)
                }
            }
            val callerFragment = this.fragment

            // Card data is read after bindPatch, so its cardKey reflects the card that was just
            // bound.
            val cardData = vh.getCardData()

            val feedContract = this.searchFeedContract

            val cardKey = cardData.cardKey
            if (cardKey != null) {
                // Null or empty keys are not registered; a key that is already present is
                // overwritten by the newest item.
                if (cardKey.length > 0) {
                    val newEntry = AwemeListEntry(currentItem,
                        currentItem.retrieveIncrementalId(),
                        feedContract,)
                    CardEntryRegistry.entries.put(cardKey, newEntry)
                    // drop the entry again once the fragment goes away
                    callerFragment.runOnDestroy { CardEntryRegistry.entries.remove(cardKey) }
                }
            }

        } else if (vh is DynamicViewHolder) {
            // Same once-only exposure step as the Lynx path, sharing the isAdapterVisible flag.
            if (!isAdapterVisible && isSearchFeedItem(currentItem) && TopFragmentNotifyGate.isEnabled()) {
                isAdapterVisible = true
                AbilityRegistry.tryGet(
                    AbilityScope.fromFragment(fragment, null),
                    SearchTopFragmentAbility::class.java, null)?.
                setExposureEnabled(i == 0)
            }
            if (this.
                recyclerView is NullifyCardRecyclerView) {
                dynamicPatch?.globalProps?.put("isNullifyCard",
                    1)
            }
            val isDoubleColumn:Boolean = if (SearchGridLayout.isNewLayoutEnabled()) isDoubleColumnHolder(vh) else false
            val layoutManager = recyclerView.layoutManager
            val spanSizeLookup = (layoutManager as? GridLayoutManager)?.spanSizeLookup
            val isFullSpan = layoutManager is GridLayoutManager && spanSizeLookup != null && spanSizeLookup.getSpanSize(i) == 1

            vh.bindData(
                fragmentProvider.fragment,
                dynamicPatch,
                cardParams,
                fragmentProvider,
                currentItem.lynxSSRInfo,
                clickSearchViewModel,
                isDoubleColumn,
                isFullSpan
            )
            if(getBasicItemViewType(i+1)!=1){
                if(getBasicItemViewType(i+1)==5){
                    getBasicItemViewType(i+2)
                }
            }
            val callerFragment = this.fragment

            val feedContract = this.searchFeedContract

            // In this path the registry key is the spark context's container id, and nothing is
            // registered when the card model or its context is null.
            vh.cardDelegate.cardModelHolder.getCardModel()?.sparkContext?.let {
                val containerId = it.containerId
                if (containerId != null) {
                    if (containerId.length > 0) {
                        val newEntry = AwemeListEntry(currentItem,
                            currentItem.retrieveIncrementalId(),
                            feedContract,)
                        CardEntryRegistry.entries.put(containerId, newEntry)
                        // drop the entry again once the fragment goes away
                        callerFragment.runOnDestroy { CardEntryRegistry.entries.remove(containerId) }
                    }
                }
            }
        }
        // Fallback exposure when no earlier block set the flag: with the shop tab move enabled in
        // config and gate, exposure is enabled whatever the position.
        if (!isAdapterVisible && config?.ecomSearchInfo?.shopTabMoveToSecond == true &&
            ShopTabMoveGate.isEnabled()
        ) {
            isAdapterVisible = true
            AbilityRegistry.tryGet(
                AbilityScope.fromFragment(fragment, null),
                SearchTopFragmentAbility::class.java, null)?.
            setExposureEnabled(true)
        }

        // Caches the mob parameters on the item view for later lookups from that view.
        ViewCacheUtils.cacheItemParam(vh.itemView, mobParam)

        // Posted once per adapter with the argument 110; later binds skip this because the flag
        // stays set.
        if (!hasScheduledPost) {
            hasScheduledPost = true
            HandlerHook.viewPost(recyclerView,
                AdapterPostRunnable(this@SearchMixFeedAdapter, 110)
            )
        }
        bindCount++
        if (LynxDebugFlag.isEnabled()) {
            this@SearchMixFeedAdapter.lastKeyword += (",lynx:" + SearchLynxHelper.normalizeCardName(
                currentItem.dynamicPatch?.schema
            ))
        }
    }

}
