/*
 * Builds analytics fields for each card in a search results list and records context when the list
 * is touched. buildReportParams assembles an ordered map of report fields for one feed item at a
 * position. It calls buildItemMobParam for ids, keyword and rank, and reads the adapter's mutable
 * fields and the item list. getItemTypeKey turns a view holder into a key: a card name, a "lynx:"
 * string, or the raw view type. handleTouchDown acts only on ACTION_DOWN; it resets
 * lastClickedIncrementalId and binds the touched child view to the nearest SafFragment above the
 * host fragment.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.SAFExtensionKt
import com.ss.android.ugc.aweme.config.EcomGeneralShowCaseCardConfig
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.discover.model.SearchActivityCardBgData
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import java.util.LinkedHashMap

/**
 * originalRank and currentRank only decide whether original_rank is reported; predictVMLazy and
 * correctWordLazy are read and cast each time a report map is built, not at construction.
 */
open class SearchMixFeedAdapter(
    val recyclerView: RecyclerView,
    val fragment: Fragment,
    val originalRank: Int,
    val currentRank: Int,
    val predictVMLazy: DeferredValue2,
    val correctWordLazy: DeferredValue2,
) : BaseListAdapter3<SearchMixFeed>(), ViewHolderFactory3, FeedItemCallback, AsyncRenderHost, SearchDataSource {

    var searchParam: SearchResultParam? = null

    var doodleConfig: GlobalDoodleConfig? = null

    var visualSearchSharedVM: VisualSearchDetailSharedVM? = null

    /**
     * Set by handleTouchDown: cleared on every down event, then filled only when the full
     * experiment is on and an item is found under the touch point.
     */
    var lastClickedIncrementalId: Int? = null

    /**
     * Fills a LinkedHashMap, so keys keep insertion order and a later put with the same key
     * replaces the earlier value.
     */
    fun buildReportParams(pos: Int, feed: SearchMixFeed): Map<String, Any?> {
        val config = doodleConfig
        val doodleCardBg: SearchActivityCardBgData? = config?.activityCardBg
        val mobParam: ItemMobParam = buildItemMobParam(pos, feed)
        val startSearch = PerceivedLatencyTracker.getTimingInfo(searchParam).startTime
        val update = LinkedHashMap<String, Any?>().apply {
            put("enterFrom", searchParam?.searchEnterFromPage.orEmpty())
            put("current_uid", (ServiceLocator14.get() as UserAccountService).getCurUserId())
            put("searchId", mobParam.searchId)
            put("keyword", mobParam.keyword)
            put("start_search", startSearch)
            // Falls back to "1;1;1" when there is no showcase model or its apiVersion is null.
            put("ecom_api_version", EcomGeneralShowCaseCardConfig.getShowcaseModel()?.apiVersion ?: "1;1;1")

            put("rank", mobParam.rank)
            // A null universalRank is reported as -1.
            put("universalRank", mobParam.universalRank ?: -1)
            // Add original_rank: Only included when there is a difference and original position is known
            if (currentRank != originalRank && originalRank != -1) {
                // Example: originalRank 2 and currentRank 5 give original_rank 2; equal ranks or
                // originalRank -1 leave the key out entirely.
                put("original_rank", originalRank)
            }
            val shopOn: Boolean = SearchIndexUtils.getTabNames().contains(EcPageName.SHOP.tabName)
            // Reported as 1 or 0 rather than a boolean.
            put("has_shop_tab", if (shopOn) 1 else 0)

            // Visual Search
            val sharedVM = visualSearchSharedVM
            // Empty string when no visual search shared VM has been set on the adapter.
            put("image_url", if (sharedVM != null) sharedVM.currentEntityKey() else "")


            // These raw patch fields become "" when the feed has no dynamicPatch, so the keys are
            // always present.
            put("aweme_list", feed.dynamicPatch?.awemeListRaw ?: "")

            put("aweme_multi_tab_list", feed.dynamicPatch?.awemeMultiTabListRaw ?: "")
            put("ai_hotspot_canvas", feed.dynamicPatch?.aiHotspotCanvasRaw ?: "")

            // E-commerce redesigned products card
            if (EcomSearchRedesignFlag.getValue() != 0) {
                // Only non-zero flag values are written; 0 means the key is absent.
                put("ecom_search_redesign_products_card", EcomSearchRedesignFlag.getValue())
            }

            // ExtraInfo Report
            feed.dynamicPatch?.extraInfo?.let { put("extra_info", it) }


            put("cards_sound_control_type", MuteFeature.getValue())

            put("tns_ban_type", mobParam.tnsBanType)

            put("tab_map", feed.dynamicPatch?.tabMapRaw ?: "")

            put(
                "isVertical",
                LiveRoomHelper.getVerticalFlag(feed.dynamicPatch?.awemeList) ?: ""
            )
            // "" when there is no doodle config or it has no activity card background; otherwise
            // the colour depends on pos.
            put("activityBgColor", doodleCardBg?.let { ViewLoggerHelper.getBgColor(it, pos) } ?: "")

            // Check if previous card is ActivityCard
            val preFeed = mmItems?.let { CollectionUtils.getOrNull(pos - 1, it) }
            // False whenever mmItems is null or no previous item is returned.
            val isPreCardActivityCard = preFeed != null && ActivityCardChecker.isActivityCard(preFeed)
            put("isPreCardActivityCard", isPreCardActivityCard)
            // Always written as true, whatever layout manager the list uses.
            put("isDoubleColumn", true)
            if (FirstScreenFlag.isEnabled()) {
                put("is_first_screen", "1")
            }
            // Key is present only when a cached end-to-end search id exists.
            EndToEndIdTracker.getCachedSearchId()?.let { put("endToEndSearchSessionId", it) }
            if (RefreshPredictFlag.isEnabled()) {
                val builder = StringBuilderUtils.acquire().append("refreshMobCanShowVM?.isCurRealShow() == ")
                val predictVM = predictVMLazy.getValue() as SearchRefreshPredictMobCanShowVM?
                StringBuilderUtils.release(builder.append(predictVM != null && predictVM.isCurRealShow()))
                // True only when the VM is non-null and isCurRealShow() returns true; a null VM
                // gives false.
                put(
                    "visibleUnderPredict",
                    (predictVMLazy.getValue() as SearchRefreshPredictMobCanShowVM?)?.isCurRealShow() == true
                )
            }

            // putAll replaces any key already in the map, so e-commerce params win over earlier
            // entries with the same name.
            putAll(buildEcomParams(feed))

            // Constant -1 for every item.
            put("sessionid", -1)
            if (feed.dynamicPatch != null) {
                // originType is written, even if null, whenever dynamicPatch exists; tokenType and
                // needGeneralSearchVideos below are written only when non-null.
                put("originType", feed.dynamicPatch?.originType)
            }
            if (feed.dynamicPatch?.tokenType != null) {
                put("tokenType", feed.dynamicPatch?.tokenType)
            }
            if (feed.dynamicPatch?.needGeneralSearchVideos != null) {
                put(
                    "needGeneralSearchVideos",
                    feed.dynamicPatch?.needGeneralSearchVideos
                )
            }

            // Whether the query was corrected
            val isXHeadVisible = (correctWordLazy.getValue() as CorrectWordHolder?)?.getCorrectInfo()?.correctType != null
            // 1 when the corrected-word holder exposes correct info with a non-null correctType,
            // else 0.
            put("search_has_correct", if (isXHeadVisible) 1 else 0)
            // Written only when the whole config, backgroundConfig, disappearStrategy chain is
            // non-null.
            config?.backgroundConfig?.disappearStrategy?.let { strategy ->
                put("search_background_strategy", strategy)
            }
        }
        return update
    }
    /**
     * Returns a String for card holders and dynamic or Lynx types, and the Int view type
     * otherwise, so callers must not assume one key type.
     */
    fun getItemTypeKey(holder: RecyclerView.ViewHolder, position: Int): Any {
        if (holder is SearchCardViewHolder) {
            // Uses the class simple name when cardName() is null.
            return holder.card.cardName() ?: holder.card.javaClass.simpleName
        }
        val viewType = getBasicItemViewType(position)
        // View types 15, 16 and 17 are matched explicitly alongside the type predicates.
        if (viewType.isSparkLiteType() || viewType == 16
            || viewType == 15 || viewType == 17
            || viewType.isSearchCardType() || PatchFeatureFlag.isDynamicPatchType(viewType)
            || PatchFeatureFlag.isDynamicPatchListType(viewType)) {
            val feed = mmItems?.let { ListProtector.get(it, position) }
            // Schema is taken only from a non-null dynamicPatch; a missing item or patch leaves
            // schema and sceneType null.
            val data = feed?.takeIf { it.dynamicPatch != null }?.dynamicPatch
            val schema = data?.schema
            val sceneType: String? = feed?.cardProfile?.sceneType
            // Example: if toCardName yields "weather" and sceneType is "news", the key is
            // "lynx:weather_news"; with an empty sceneType it is "lynx:weather".
            return if (sceneType.isNotEmptySAFE()) {
                "lynx:${schema.toCardName()}_$sceneType"
            } else {
                "lynx:${schema.toCardName()}"
            }
        }
        return viewType
    }
    /**
     * When reuse is enabled and the card data already carries an ItemMobParam, that object is
     * returned as-is; otherwise a new one is built from the current search tab, the feed item and
     * the fragment's store state.
     */
    open fun buildItemMobParam(
        pos: Int,
        feed: SearchMixFeed
    ): ItemMobParam {
        // Reuse the mob param already attached to the card data when available
        if (MobParamReuseFlag.isEnabled()) {
            val cardData = (feed as? CardDataHolder)?.getCardData()
            if (MobParamCardData::class.isInstance(cardData) && cardData != null) {
                val currentCardData = (feed as? CardDataHolder)?.getCardData()
                val mobCardData =
                    (if (!MobParamCardData::class.isInstance(currentCardData)) null else currentCardData) as MobParamCardData?
                mobCardData?.itemMobParam?.let { return it }
            }
        }
        // With no current search tab, hotTabType and cacheModel default to "normal" and searchId
        // and keyword to "".
        val searchTab: SearchTabCallback? = SearchTabRegistry.getCurrent()
        val tabId: String?
        val name: String?
        val cacheModel: String?
        val hotTabType: String?
        if (searchTab != null) {
            tabId = searchTab.getSearchInfo().searchId
            name = searchTab.getSearchInfo().keyword
            searchTab.checkState()
            cacheModel = searchTab.getSearchInfo().cacheModel
            hotTabType = searchTab.getSearchInfo().hotTabType
        } else {
            hotTabType = "normal"
            cacheModel = "normal"
            tabId = ""
            name = ""
        }
        // A missing log pb is replaced by an empty LogPbBean and a null imprId by "", and
        // contentType is derived from that string.
        val logPb = feed.lobPb ?: LogPbBean()
        val imprId = logPb.imprId ?: ""
        val contentType = ImprIdHelper.getContentType(imprId)
        val searchTabType = if (feed.isVisualSearchCard()) {
            "visual_search"
        } else {
            "general_search"
        }
        val appBrandName = AppBrandResolver.resolve(3)
        val pinSubTabId = PinSubTabResolver.resolve(3)
        // Uses the grid's span count when the list has a GridLayoutManager, otherwise the
        // resolver's value.
        val spanCount = (recyclerView.layoutManager as? GridLayoutManager)?.spanCount
            ?: DimensionResolver2.resolveDimension(null)
        // Example: feed.rank -1 at pos 4 gives rank 4; feed.rank 2 at pos 4 stays 2.
        val rank = if (feed.rank >= 0) feed.rank else pos
        val params = ItemMobParam()
        params.searchType = searchTabType
        params.enabled = true
        params.searchId = tabId
        params.imprId = imprId
        params.contentType = contentType
        params.logPb = logPb
        params.rank = rank
        params.universalRank = feed.universalRank
        params.insertType = feed.insertType?.getValue()
        params.keyword = name
        params.sourceType = 3
        params.appBrandName = appBrandName
        params.pinSubTabId = pinSubTabId
        params.setHotTabType(hotTabType)
        // A null cacheModel from the tab falls back to "normal".
        params.cacheModel = cacheModel ?: "normal"
        params.spanCount = spanCount
        params.isSpacingRecyclerView = recyclerView is SearchSpacingView

        // The store state is cast to PreloadSettings; any other state type throws
        // ClassCastException here.
        val preloadConfig = SearchResultContext.of(fragment).getStore().getState() as PreloadSettings
        // Visual search fields are filled only for visual search cards, while pageSessionId below
        // is set for every card.
        if (feed.isVisualSearchCard()) {
            params.visualSearchId = preloadConfig.visualSearchId
            params.visualSearchImageUri = preloadConfig.visualSearchImageUri
            params.visualSearchFrom = preloadConfig.visualSearchFrom
            params.visualSearchObjectId = preloadConfig.visualSearchObjectId
        }
        params.pageSessionId = preloadConfig.pageSessionId

        // SearchCardInfo
        feed.searchCardInfo?.let { cardInfo ->
            params.alasrc = cardInfo.alasrc.orEmpty()
            // Null alasrc and docId become empty strings.
            params.docId = cardInfo.docId.orEmpty()
            params.searchCardInfo = cardInfo
        }

        // Incremental ID
        params.incrementalId = feed.retrieveIncrementalId()

        return params
    }
    open fun handleTouchDown(recyclerView: RecyclerView, ev: MotionEvent) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        // Cleared before any early return, so an id from an earlier touch never survives a new
        // down event.
        lastClickedIncrementalId = null
        val act = ActivityResolver2.resolve(recyclerView.context) ?: return
        // Use the provider's SAF fragment, else walk up from the view's fragment
        val safFragment: SafFragment? = SAFExtensionKt.getSafProvider(recyclerView.context)?.getSafFragment()
            ?: run findSafFragment@{
                // If the context yields an activity that is not SAF-enabled, the lookup ends with
                // null; when SafSwitch is on, the type check alone suffices, otherwise enableSAF
                // must also be true.
                if (SAFExtensionKt.activityFromContext(recyclerView.context) != null) {
                    val activity = SAFExtensionKt.activityFromContext(recyclerView.context)
                    val safEnabled = if (SafSwitch.isEnabled()) activity is SafActivity
                    else activity is SafActivity && activity.enableSAF
                    if (!safEnabled) return@findSafFragment null
                }
                // Walks up from the view's fragment through parentFragment to the first
                // SafFragment, but only when that fragment's activity passes the same SAF check.
                var frag = recyclerView.fragmentFinder()
                if (frag != null) {
                    val context = frag.context
                    val activity = if (context != null) SAFExtensionKt.activityFromContext(context) else null
                    val safEnabled = if (SafSwitch.isEnabled()) activity is SafActivity
                    else activity is SafActivity && activity.enableSAF
                    if (safEnabled) {
                        while (frag != null) {
                            if (frag is SafFragment) {
                                return@findSafFragment frag as SafFragment
                            }
                            frag = frag.parentFragment
                        }
                    }
                }
                null
            }
        // Without SAF enabled for the found fragment and activity, nothing below runs.
        val enableSAF = SAFHelper.isSafEnabled(safFragment, act)
        if (!enableSAF) return

        val underView: View? = recyclerView.findChildViewUnder(ev.x, ev.y)
        if (SearchEnhancementConfig.isFullExperimentEnabled()) {
            lastClickedIncrementalId = if (underView != null) {
                // Adapter position is shifted by findFirstCardPosition before indexing the items;
                // example: position 5 with first card at 2 reads item 3.
                recyclerView.getChildViewHolder(underView)?.bindingAdapterPosition?.let { idx ->
                    mmItems?.let { CollectionUtils.getOrNull(idx - findFirstCardPosition(), it) }?.retrieveIncrementalId()
                }
            } else null
        }

        // Runs before the SafConfig check, so the click source is recorded even when page stack
        // binding is skipped.
        ContextSourceHelper.recordClickSource(underView, fragment, act)
        if (!SafConfig.isEnabled()) return
        val pageStacks = PageStackRegistry.stacks
        var hostFragment: Fragment? = fragment
        var safHostFragment: Fragment? = null
        val hostContext = fragment.context
        val hostActivity = if (hostContext != null) SAFExtensionKt.activityFromContext(hostContext) else null
        // Same SAF activity rule as above, applied to the host fragment; the walk starts at the
        // fragment itself, so it counts if it is a SafFragment.
        if (if (SafSwitch.isEnabled()) hostActivity is SafActivity
            else hostActivity is SafActivity && hostActivity.enableSAF) {
            while (hostFragment != null) {
                if (hostFragment is SafFragment) {
                    safHostFragment = hostFragment
                    break
                }
                hostFragment = hostFragment.parentFragment
            }
        }
        // Called even when no child lies under the touch point or no SafFragment was found,
        // passing null in those cases.
        PageStackRegistry.bindViewToFragment(underView, safHostFragment)
    }
}
