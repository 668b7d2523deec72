/*
 * Handles a tap on a video cell in the search mix feed by opening the video detail page and
 * recording the click. onVideoClick first drops items already in VideoFeedFilter.seenFeeds and
 * starts background work. It then sets fragment feed state through one of two branches, depending
 * on dual-stream eligibility. Next it builds a SmartRouter route whose parameters come from the
 * click, the aweme and the fragment's search models, and opens it. Only after opening does it
 * report analytics, so every report reads the fragment state set earlier in the same call.
 */
package app.ui

import app.runnable.ItemClickRunnable
import app.runnable.PlaybackRunnable
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.AnchorCustomData
import com.ss.android.ugc.aweme.feed.model.enterpriseType
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.rank
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import kotlin.jvm.internal.AwS255S0300000_9

/**
 * Click callback bound to one SearchJediMixFeedFragment, which it reads and mutates (entryVideoId,
 * currentAid, feedPresenter) on every click.
 */
class SearchMixFeedClickHandler(
    private val fragment: SearchJediMixFeedFragment
) : VideoClickCallback {

    override fun onVideoClick(clickParams: VideoHolderParams) {
        // The check uses the aid before the null check on aweme, so a null aweme is tested as a
        // null key.
        if (VideoFeedFilter.seenFeeds.contains(clickParams.aweme?.aid)) return
        SearchPlayTracker.clearPlayState(null)
        val bridge = ViewFragmentFinder.findFragment(clickParams.view)
        BaseImpressionManager(fragment.context, bridge).loadData()
        BackgroundExecutors.getIoExecutor().execute(ItemClickRunnable(clickParams, 115))
        val sharedView = clickParams.view
        val feedActivity = fragment.activity
        // The impression load and the ItemClickRunnable above are started before these returns, so
        // they still run when aweme or the activity is null.
        val aweme = clickParams.aweme ?: return
        feedActivity ?: return
        ThreadBoostHelper.boost(2000L, 2, 8)
        SearchDelayHelper.delay(2000L)
        val product = clickParams.product
        val searchParams = clickParams.searchParams
        // Must be set before onEntryChanged reads entryVideoId in the non-dual-stream branch.
        fragment.entryVideoId = aweme.aid

        if (DetailLoadingFlag.isEnabled()) {
            val playCallback = PreloadPlayerHolder.getInstance().playbackCallback
            // Playback is submitted only if a preload callback exists, is not already playing, and
            // the click does not ask to skip auto-play.
            if (playCallback != null && !playCallback.isPlaying && !clickParams.skipAutoPlay) {
                BackgroundExecutors.getIoExecutor().submit(PlaybackRunnable(playCallback, aweme, 39))
            }
        }

        FeedDataSink.collect(fragment)
        val viewModel = fragment.dualStreamViewModel
        val config = fragment.doodleConfig
        // This first rebind is used only for its feedSource in the eligibility check below.
        val feed = fragment.rebindFeed(false)

        // Either branch prepares state, but the detail route below is opened in both cases.
        if (DualStreamHelper.isDualStreamEligible(viewModel, config, feed?.feedSource)) {
            fragment.currentAid = aweme.aid
            // Re-fetches the feed so its cache manager receives the currentAid just assigned.
            fragment.rebindFeed(false)?.cacheManager?.setCurrentAid(fragment.currentAid)
            val snapshot = GlobalSearchAdModuleProxy.currentController()
            val navigate = AwS255S0300000_9(fragment, aweme, this, snapshot, 15)
            // The AwS255S0300000_9 callback is deferred through runWhenReady only when an ad
            // controller exists and SearchAdGate is on; otherwise it runs at once, before the
            // route is built.
            if (snapshot != null && SearchAdGate.isEnabled()) {
                snapshot.runWhenReady(navigate)
            } else {
                navigate.invoke()
            }
        } else {
            if (SearchAdGate.isEnabled()) {
                GlobalSearchAdModuleProxy.currentController()?.prepare()
            }
            // Non-dual-stream path: the presenter is cleared before rebindFeed(true) installs a
            // new feed view model globally.
            fragment.feedDataHolder.onEntryChanged(fragment.entryVideoId)
            fragment.feedPresenter = null
            FeedViewModelHolder.feedViewModel = fragment.rebindFeed(true)
        }

        // Zero-size start rectangle at the view's centre; a 300x400 view gives (150, 200, 0, 0).
        // It is null when there is no view, so no animation bundle is attached.
        val options =
            if (sharedView != null) SnapshotWrapper.create(
                sharedView,
                sharedView.width / 2,
                sharedView.height / 2,
                0,
                0
            ) else null
        val route = SmartRouter.buildRoute(feedActivity, "//aweme/detail").also { builder ->
            with(builder) {
                withParam("id", aweme.aid)
                withParam("refer", "general_search")
                withParam("video_from", "from_search_mix")
                // Optional click values are added only when non-null, and both progress values are
                // sent as Float.
                clickParams.sourceBtmToken?.let { withParam("source_btm_token", it) }
                clickParams.seekProgress?.let { withParam("extra_seek_progress", it.toFloat()) }
                clickParams.searchSeekProgress?.let {
                    withParam(
                        "extra_search_seek_progress",
                        it.toFloat()
                    )
                }
                withParam("profile_enterprise_type", aweme.enterpriseType)
                withParam("page_type", 9)
                withParam("search_keyword", fragment.searchKeyword())
                withParam("is_update_search_result_id", true)
                // search_id and playlist_search_id carry the same value, which may be null.
                withParam("search_id", searchParams?.searchId)
                withParam("playlist_search_id", searchParams?.searchId)
                withParam("is_from_video", 1)
                withParam("key_search_type", searchParams?.keySearchType)
                withParam("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
                withParam("tns_ban_type", searchParams?.tnsBanType)
                withParam("use_scenario", searchParams?.useScenario)
                withParam("previous_page", "general_search")
                val host = fragment.sceneHost() as Fragment?
                val holder = SearchModelProvider.findSource(host, fragment.activity)
                val sessionId = holder?.immutableData?.searchSessionModel?.searchSessionId
                withParam("search_session_id", sessionId)
                withParam("end_to_end_search_session_id", SearchIdProvider.getCachedSearchId())
                // Live and ad items get no search_enter_position route parameter, although the
                // result event below always sends "video".
                if (!aweme.isLive && !aweme.isAd) {
                    withParam("search_enter_position", "video")
                }
                withParam("search_detail", 1)
                if (product != null) {
                    val anchor = ProductReportFactory.buildAnchorMap(aweme, product, searchParams)
                    // An empty group id is sent when no search video model is available.
                    val groupId = SearchModelProvider.immutableData(fragment, fragment)?.searchVideoModel?.groupId ?: ""
                    anchor["last_from_group_id"] = groupId
                    anchor["use_custom_entrance_form"] = "1"
                    anchor["entrance_form"] = "search_video_single_anchor"
                    // When enhancedProduct is present and resolveAnchorStyle returns a style, it
                    // replaces the default entrance form and adds the product-jump flag; otherwise
                    // "search_video_single_anchor" stays.
                    clickParams.enhancedProduct?.let { enhancedProduct ->
                        AnchorProductHelper.resolveAnchorStyle(clickParams.aweme, enhancedProduct)?.let { style ->
                            anchor["use_custom_entrance_form"] = "1"
                            anchor["entrance_form"] = style
                            anchor["jump_pdp_based_on_product_id"] = "1"
                        }
                    }
                    withParam(
                        "feed_anchor_custom_data",
                        AnchorCustomData(
                            true,
                            true,
                            ProductReportFactory.toCustomMap(anchor),
                            null,
                            null,
                            null,
                            null
                        )
                    )
                }
                clickParams.cid?.let { withParam("cid", it) }
                // Caller-supplied extras are added after all the fixed parameters above.
                clickParams.extraParams?.forEach { (key, value) ->
                    withParam(key, value)
                }
                withParam("is_from_search_key_frame_anchor", clickParams.isFromSearchKeyFrameAnchor)
                options?.let {
                    withBundleAnimation(it.toBundle())
                    withParam("activity_has_activity_options", true)
                }
                // vod_tag is always sent; the ad page token is added only when SearchAdGate is on
                // and schemaId is non-null.
                val feedParams = HashMap<String, String>()
                feedParams["vod_tag"] = "search_inner"
                if (SearchAdGate.isEnabled()) {
                    fragment.schemaId?.let { feedParams["search_ad_result_page_token"] = it }
                }
                withParam("feed_param_extra", feedParams)
                if (EcomSearchGate.isEnabled()) {
                    val service = ServiceManager.get().getService(
                        IEcomSearchService::class.java
                    )
                    // The click event is reported against the fragment's list, with missing ids
                    // sent as empty strings.
                    val list = fragment.recyclerView
                    val searchParams2 = listOf(
                        "search_id" to (searchParams?.searchId ?: ""),
                        "search_result_id" to (aweme.aid ?: "")
                    )
                    service.reportClickEvent(list, "c78057", "", searchParams2.toMap(), null)
                }
                if (feedActivity is ActivityMarker) {
                    // Bit 1 is tested first, so a setting of 3 yields use_saf 1, a setting of 2
                    // takes the second branch, and 0 adds nothing.
                    when {
                        (SafModeSetting.value.value and 1) == 1 -> withParam("use_saf", 1)
                        (SafModeSetting.value.value and 2) == 2 -> {
                            if (sharedView != null) {
                                // Full-size rectangle at the centre; a 300x400 view gives (150,
                                // 200, 300, 400), and its bundle is applied after any bundle from
                                // options.
                                SnapshotWrapper.create(
                                    sharedView,
                                    sharedView.width / 2,
                                    sharedView.height / 2,
                                    sharedView.width,
                                    sharedView.height
                                )?.let { withBundleAnimation(it.toBundle()) }
                            }
                            withParam("use_saf", 2)
                            if (SafAnimDelaySetting.value.value) {
                                withParam("saf_anim_delay_mode", 1)
                                // A null setting falls back to 1000, so null gives 1000, -5 gives
                                // 0, 5000 stays 5000 and 25000 becomes 10000.
                                val raw: Long? = SafAnimDelayTimeoutSetting.value.value
                                // Non-positive values become 0, larger ones are capped at 10 s
                                val capped =
                                    raw?.let { if (it > 0L) it.coerceAtMost(10000L) else 0L }
                                        ?: 1000L
                                withParam("saf_anim_delay_timeout_ms", capped)
                            }
                        }
                    }
                }
            }
        }
        // Opened only after every parameter is set; the reporting that follows does not wait for
        // the detail page.
        route.open()
        fragment.fromFragment().setLoadingState(ContextLoadingState(true))
        // Direct aweme reporting happens only when detail loading is off and all search video
        // prefetching is disabled.
        if (!DetailLoadingFlag.isEnabled() && SearchVideoPrefetchGate.allPrefetchDisabled()) {
            AwemeReporter.report(aweme)
        }
        val layoutManager = fragment.recyclerView.layoutManager
        // -1 stands for an unknown position when the layout manager or the clicked view is
        // missing.
        val position =
            if (layoutManager != null && sharedView != null) layoutManager.getPosition(sharedView) else -1
        // A rank from searchParams takes precedence over the adapter position, so a null rank with
        // position 4 reports 4.
        val rank = searchParams?.rank ?: position
        SearchClickReporter.reportClick(
            sharedView,
            "general_search",
            aweme,
            fragment.searchKeyword(),
            rank,
            clickParams.trackParams,
            clickParams.trackFlag
        )
        // postValue delivers to observers on the main thread, so the survey signal is safe to send
        // from any thread.
        fragment.surveyVM?.resultLiveData?.postValue(true)
        // Missing string values become "", and enter_method distinguishes live covers from video
        // cells; the provider's current value is cast to SearchContext for the enter method.
        listOf(
            "token_type" to "video",
            "is_aladdin" to 0.toString(),
            "search_result_id" to (aweme.aid ?: ""),
            "rank" to aweme.rank.toString(),
            "is_search_scene" to "1",
            "search_keyword" to fragment.searchKeyword(),
            "search_type" to "general",
            "search_id" to (searchParams?.searchId ?: ""),
            "search_enter_position" to "video",
            "enter_position" to "video",
            "last_from_group_id" to (SearchModelProvider.immutableData(
                fragment,
                fragment
            )?.searchVideoModel?.groupId
                ?: ""),
            "is_from_video" to "1",
            "search_entrance" to (SearchModelProvider.immutableData(
                fragment,
                fragment.requireActivity()
            )?.searchCommonModel?.enterFrom
                ?: ""),
            "list_item_id" to (aweme.aid ?: ""),
            "enter_from_merge" to (searchParams?.enterFromMerge ?: ""),
            "request_id" to (aweme.requestId ?: ""),
            "enter_method" to if (aweme.isLive) "live_cover" else "video_cell",
            "group_id" to (aweme.aid ?: ""),
            "feelgood_survey_data" to fragment.feelgoodSurveyHolder.feelgoodSurveyDataStr,
            "search_outer_rank" to (searchParams?.rank?.toString() ?: ""),
            "search_enter_method" to (fragment.fromFragment().provider().current() as SearchContext).enterMethod,
            "fullscreen_enter_doc_id" to (aweme.aid ?: "")
        ).toMap().let { SearchResultTracker.reportEvent(it, false) }
        // The extra click event is sent only when both the outreach switch and the tri-state flag
        // are active.
        if (OutreachSwitch.isEnabled() && TriStateFlag.isActiveState()) {
            val trackerPayload = LinkedHashMap<String, String>()
            trackerPayload["search_id"] = searchParams?.searchId ?: ""
            // The log line is built and handed straight back to StringBuilderUtils.
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("searchId = ")
                    .append(searchParams?.searchId)
                    .append("  ").append((fragment.feedDataHolder?.model as BaseSearchListModel?)?.logKey)
            )
            // The payload holds only search_id, empty when searchParams or its id is missing.
            SearchEventTracker.reportEvent(
                TrackEventType.CLICK,
                "general_search",
                aweme.aid ?: "",
                trackerPayload
            )
        }
    }
}
