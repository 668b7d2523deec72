/*
 * Handles a tap on a video result in the mixed search list. It checks the tapped holder, prepares
 * the feed the host will serve through either the dual-stream path or a single-stream refresh,
 * then builds and opens a route to the aweme detail page, and only after that sends the click,
 * impression, survey and tracking events. handleClick runs these stages in that fixed order and
 * keeps its shared state on the host: the clicked aid, the dual-stream aid, the bound listener and
 * the refreshed feed models. getEnterMethod supplies the enter_method value for the tracking map.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.AnchorCustomData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.MobAbility
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS13S1500000_9

/**
 * 搜索结果项点击事件处理器
 */
object SearchClickHandler {

    /**
     * Entry point for one result tap. The click-impression report always fires first. Navigation
     * and every later report are skipped when the holder has no aweme, the fragment has no
     * activity, or the aweme's aid is null.
     */
    @JvmStatic
    fun handleClick(
        protocol: ISearchCardProtocol,
        fragment: Fragment,
        host: SearchPageHost,
        vh: VideoHolderParams,
        mobAbility: MobAbility,
        feed: SearchMixFeed?,
        reportFlag: Boolean,
    ) {
        ClickImprReporter(fragment.context, fragment).report()
        val view = vh.view
        // Returns silently here, while a null aid below is first logged with its aweme type and
        // feed type.
        if (vh.aweme == null || fragment.activity == null) {
            return
        }
        val aid = vh.aweme.aid
        if (aid == null) {
            ErrorReporter22.report("[SearchClick] click aweme but aid is empty, type is ${vh.aweme?.awemeType}, feedType is ${feed?.feedType}")
            return
        }
        ThreadBoostHelper.boost(2000L, 2, 8)
        SearchDelayHelper.schedule(2000L)
        val aweme = vh.aweme
        val product = vh.product
        val keyword = host.keyword
        // The host learns the clicked aid before any feed refresh, so the refreshes below already
        // see it.
        host.updateClickedAid(aweme.aid)
        FeedDataSink.bindFragment(fragment)
        // === 跳转到详情页：双流 / 单流分支 ===
        run {
            // The dual-stream branch is only considered when the host has a dual-stream view
            // model. Otherwise control falls straight through to the single-stream setup.
            val dualStreamViewModel = host.dualStreamViewModel
            if (dualStreamViewModel != null) {
                val globalDoodleConfig = host.globalDoodleConfig
                // This refresh is made only to read its session model for the dual-stream
                // decision; a null feed model passes a null session model.
                val feedModel = host.refreshFeed(false)
                val sessionModel = feedModel?.sessionModel
                val shouldUseDualStream = DualStreamHelper.shouldUseDualStream(
                    viewModel = dualStreamViewModel,
                    doodleConfig = globalDoodleConfig,
                    sessionModel = sessionModel
                )
                if (shouldUseDualStream) {
                    host.updateDualStreamAid(aweme.aid)
                    // The dual-stream aid is set before this second refresh, and the refreshed
                    // feed's cache manager, if any, is bound to the host's search id.
                    val feedModel2 = host.refreshFeed(false)
                    val cacheManager = feedModel2?.cacheManager
                    cacheManager?.bindSearchId(host.searchId)
                    val adCacheStore = GlobalSearchAdModuleProxy.module.getCacheStore()
                    val action = AwS13S1500000_9(aweme, host, keyword, protocol, feed, adCacheStore, 1)
                    // The action runs at once when there is no ad cache store or the gate is off.
                    // Otherwise it is handed to the store through bindAction, so its timing
                    // depends on the store.
                    if (adCacheStore == null || !ExperimentGateB.isEnabled()) {
                        action()
                    } else {
                        adCacheStore.bindAction(action)
                    }
                    // Leaves only the run block, so a dual-stream click still builds the route and
                    // sends all reports below.
                    return@run
                }
            }
            // Single-stream path: under the gate, the ad cache is cleared instead of being bound
            // to an action.
            if (ExperimentGateB.isEnabled()) {
                GlobalSearchAdModuleProxy.module.getCacheStore()?.clearCache()
            }
            val feedFragment = host.feedFragmentHolder
            feedFragment?.setSearchKeyword(host.pageTag)
            // The host listener is cleared before the refresh. The refreshed model is then kept in
            // PendingTransition2.feedViewModel.
            host.bindListener(null)
            val feedModel3 = host.refreshFeed(true)
            PendingTransition2.feedViewModel = feedModel3
        }
        // === 拼装跳转 aweme detail 路由 ===
        val mobParam = vh.itemMobParam

        // The transition starts from the tapped view's centre with zero size. For example, a
        // 300x200 view gives offsets 150 and 100. With no view there are no options, and the
        // animation bundle below is skipped.
        val startParams = if (view != null) {
            val halfWidth = view.width / 2
            val halfHeight = view.height / 2
            TransitionOptions.makeCenterOptions(view, halfWidth, halfHeight, 0, 0)
        } else null
        SearchPlayTracker.resetPlayback(null)
        val routeBuilder = SmartRouter.buildRoute(fragment.activity, "//aweme/detail")
        routeBuilder.withParam("id", aweme.aid)
        routeBuilder.withParam("refer", host.labelName)
        routeBuilder.withParam("video_from", "from_search_mix")
        routeBuilder.withParam("profile_enterprise_type", AwemeExtKt.getEnterpriseType(aweme))
        val sourceBtmToken = AwemeBizExtKt.getSourceBtmToken(aweme)
        // source_btm_token is added only when the aweme has one. Most other parameters are passed
        // even when their value is null.
        if (sourceBtmToken != null) {
            routeBuilder.withParam("source_btm_token", sourceBtmToken)
        }
        routeBuilder.withParam("page_type", 9)
        routeBuilder.withParam("search_keyword", keyword)
        routeBuilder.withParam("is_update_search_result_id", true)
        // The same search id goes under both keys, and both are null when the holder has no mob
        // param.
        routeBuilder.withParam("search_id", mobParam?.searchId)
        routeBuilder.withParam("playlist_search_id", mobParam?.searchId)
        routeBuilder.withParam("is_from_video", 1)
        routeBuilder.withParam("key_search_type", mobParam?.keySearchType)
        routeBuilder.withParam("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
        routeBuilder.withParam("tns_ban_type", mobParam?.tnsBanType)
        routeBuilder.withParam("use_scenario", mobParam?.useScenario)
        val previousPage = host.searchParam?.searchEnterParam?.previousPage
        routeBuilder.withParam("previous_page", previousPage)
        val activity = fragment.activity
        val findContextSource = SearchModelProvider.findContextSource(fragment, activity)
        val searchSessionId = findContextSource?.immutableData?.searchSessionModel?.searchSessionId
        routeBuilder.withParam("search_session_id", searchSessionId)
        // Under the gate, feed_param_extra is always attached. It is an empty map when the host
        // has no ad result page token.
        if (ExperimentGateB.isEnabled()) {
            val params = HashMap<String, String?>()
            val adResultPageToken = host.getAdResultPageToken()
            if (adResultPageToken != null) {
                params["search_ad_result_page_token"] = adResultPageToken
            }
            routeBuilder.withParam("feed_param_extra", params)
        }
        routeBuilder.withParam("search_detail", SpeedFeatureGate.getSecondaryValue())
        // Anchor data is attached only for items with a product. last_from_group_id becomes an
        // empty string when no search video model or group id is found.
        if (product != null) {
            val map = ProductReportFactory.createAnchorMap(aweme, product, mobParam)
            val immutableData = SearchModelProvider.getImmutableData(fragment, fragment)
            val from_group_id = immutableData?.searchVideoModel?.groupId ?: ""
            map["last_from_group_id"] = from_group_id
            val customData = ProductReportFactory.buildCustomData(map)
            routeBuilder.withParam(
                "feed_anchor_custom_data",
                AnchorCustomData(true, true, customData, null, null, null, null)
            )
        }
        // Holder extras are applied after every fixed parameter above.
        vh.extraParams?.let { ex ->
            for ((key, value) in ex) {
                routeBuilder.withParam(key, value)
            }
        }
        // The animation bundle and the activity_has_activity_options flag are always set together.
        if (startParams != null) {
            routeBuilder.withBundleAnimation(startParams.toBundle())
            routeBuilder.withParam("activity_has_activity_options", true)
        }
        val view2 = fragment.view
        // The e-commerce click report needs both a fragment view and the gate. Its search_id falls
        // back to an empty string.
        if (view2 != null && EcomSearchGate.isEnabled()) {
            val service = ServiceManager.get().getService(IEcomSearchService::class.java)
            service.reportClickEvent(
                view2, "c0", "d0", mutableMapOf(
                    Pair("search_id", mobParam?.searchId ?: ""),
                    Pair("search_result_id", aweme.aid)
                ), null
            )
        }
        // The detail page is opened before any click reporting below, so reporting runs after
        // navigation has started.
        routeBuilder.open()
        AwemeReporter.report(aweme)
        // === 上报点击事件 ===
        val recyclerView2 = host.recyclerView
        val layoutManager = recyclerView2?.layoutManager
        // Position is -1 when there is no layout manager or tapped view. A non-null position index
        // from the mob param takes precedence over it.
        val position = if (layoutManager != null) {
            if (view != null) layoutManager.getPosition(view) else -1
        } else -1
        val positionIndexWrapper = mobParam?.positionIndex
        // Aggregated videos, aggregated albums and the listed feed types take the else branch,
        // which reports with a provider doc id. Other cards report without one.
        if (!AggregatedVideoUtilsKt.isAggregatedVideo(aweme) && !AggregatedVideoUtilsKt.isAggregatedAlbum(aweme) &&
            !(feed != null && (203 == feed.feedType || 204 == feed.feedType || 205 == feed.feedType))
        ) {
            if (feed != null) {
                // the card config is read here, its value is not used
                protocol.config
            }
            if (StringParser.isNotEmpty(null)) {
                SearchEventReporter2.reportImpr(
                    view, host.labelName, aweme, keyword,
                    positionIndexWrapper ?: position, null, aweme.aid ?: "", "", reportFlag, null
                )
            } else {
                SearchEventReporter2.reportSimple(
                    view, host.labelName, aweme, keyword,
                    positionIndexWrapper ?: position, reportFlag, null
                )
            }
        } else {
            // The doc id from the mob param is preferred. When it is empty, the feed's
            // providerDocIdStr is used, which may still be null.
            var providerDocIdStr = mobParam?.feedDocId
            if (!StringParser.isNotEmpty(providerDocIdStr)) {
                providerDocIdStr = feed?.providerDocIdStr
            }
            SearchEventReporter2.reportImpr(
                view, host.labelName, aweme, keyword,
                positionIndexWrapper ?: position, providerDocIdStr, aweme.aid ?: "", "", reportFlag, null
            )
        }
        // === search survey 触发 ===
        val surveyVM = host.surveyViewModel
        // The survey is triggered only when both the survey view model and its state exist.
        if (surveyVM != null) {
            val surveyState = surveyVM.surveyState
            if (surveyState != null) {
                surveyState.postValue(true)
            }
        }
        // === 埋点上报 ===
        val map2Result = kotlin.collections.hashMapOf(
            Pair("token_type", "video"),
            Pair("is_aladdin", "0"),
            Pair("search_result_id", aweme.aid),
            Pair("rank", AwemeBizExtKt.getRank(aweme).toString()),
            Pair("is_search_scene", "1"),
            Pair(
                "search_keyword",
                run {
                    // An empty keyword falls back to the default keyword from the fragment's model
                    // holder.
                    val keyword2 = keyword
                    if (!StringParser.isNotEmpty(keyword2)) {
                        fromOwner(fragment).modelHolder.value.defaultKeyword
                    } else keyword2
                }
            ),
            Pair("search_type", "general"),
            Pair(
                "search_id",
                run {
                    // An empty search id likewise falls back to the model holder's default search
                    // id.
                    val searchId2 = mobParam?.searchId
                    if (StringParser.isNotEmpty(searchId2)) {
                        mobParam?.searchId
                    } else fromOwner(fragment).modelHolder.value.defaultSearchId
                }
            ),
            Pair("search_enter_position", "video"),
            Pair("enter_position", "video"),
            Pair("last_from_group_id", SearchModelProvider.getImmutableData(fragment, fragment)?.searchVideoModel?.groupId ?: ""),
            Pair("is_from_video", "1"),
            Pair("search_entrance", SearchModelProvider.getImmutableData(fragment, fragment.requireActivity())?.searchCommonModel?.enterFrom ?: ""),
            Pair("list_item_id", aweme.aid),
            Pair("enter_from_merge", mobParam?.enterFromMerge ?: ""),
            Pair("request_id", aweme.requestId ?: ""),
            Pair("enter_method", getEnterMethod(aweme, vh.extraParams)),
            Pair("group_id", aweme.aid),
            Pair("feelgood_survey_data", host.searchContext?.feelgoodSurveyDataStr ?: "")
        )
        // Extra params from the mob ability may override any of the base keys above.
        map2Result.putAll(mobAbility.getExtraParams())
        // enter_method is set again after the merge, so the value from getEnterMethod wins over
        // any enter_method from the extras.
        map2Result["enter_method"] = getEnterMethod(aweme, vh.extraParams)
        EventTypeChecker.recordEvent(map2Result, false)
        // The play event is sent only when both flags hold. Its map carries just the search id, or
        // an empty string.
        if (OutreachSwitch.isEnabled() && TriStateFlag.isActiveState()) {
            val map = LinkedHashMap<String, String>()
            map["search_id"] = mobParam?.searchId ?: ""
            StringBuilderUtils.newBuilder()
                .append("searchId = ")
                .append(mobParam?.searchId)
                .append("  ")
                .append(host.feedFragmentHolder?.model?.lastEventId)
                .let { StringBuilderUtils.toText(it) }
            PlayEventTracker.reportEvent(ConsumeRule.CLICK, "general_search", aweme.aid, map)
        }
    }

    /**
     * Prefers a non-empty enter_method read from the holder's extras. Without one it derives the
     * value from the aweme. For example, extras holding enter_method=click_card give "click_card",
     * while null extras give "live_cover" for a live aweme and "video_cell" for anything else.
     */
    @JvmStatic
    fun getEnterMethod(aweme: Aweme, map: Map<String, String>?): String {
        if (map != null) {
            val enter_method = getOrThrow("enter_method", map)
            if (enter_method != null && StringParser.isNotEmpty(enter_method)) {
                return enter_method
            }
        }
        return if (AwemeSaaSExtKt.isLive(aweme)) {
            "live_cover"
        } else {
            "video_cell"
        }
    }
}
