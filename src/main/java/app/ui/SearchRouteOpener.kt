/*
 * Handles a route-open request from a search page and opens the video detail route by one of
 * several paths, chosen from the request's parameters. onOpen first copies the log parameters and
 * a few ids into the bundle. It then checks, in order, for aweme-pool bundle params, the
 * useNewAwemePool flag, the single- and multi-video card flags, and finally the tokenType of a
 * load-more config, which picks between posting an OpenMultiVideoInnerFlowEvent and building a
 * review-aggregation view model before routing. State is shared through holders such as AwemePool,
 * PhotoPositionHolder, PlayerViewCache, FeedViewModelHolder and VideoEventHandler2.handlers. The
 * card-flag branches and the final path end with openFallback; the aweme-pool and new-pool
 * branches return without calling it.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SharedViewModelProvider
import androidx.lifecycle.ViewModelProvider
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchphoto.core.ui.LynxSearchPhoto
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchVideo
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.model.SearchAwemePoolEnterInnerFlowRequestNG
import com.ss.android.ugc.aweme.search.pages.result.topsearch.horizontal.ng.viewmodel.SearchAwemePoolViewModelNG
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.RouteParams

/**
 * Route method whose onOpen picks one of the open paths from the keys present in the request's
 * bundle params; the companion helpers are also called from inside onOpen.
 */
class SearchRouteOpener : BaseImageMethod() {
    companion object {
        /**
         * Accepts loadMoreConfig either as an already-built HashMap or as a JSON string handed to
         * JsonUtils.parseMap; a missing key returns null straight away.
         */
        @JvmStatic
        fun parseLoadMoreConfig(params: Map<*, *>): HashMap<*, *>? {
            val loadMoreConfig = params["loadMoreConfig"] ?: return null
            return (loadMoreConfig as? HashMap<*, *>)
                ?: JsonUtils.parseMap(loadMoreConfig as? String)
        }

        /**
         * Only positive positions are recorded, so 0 or the -1 that onOpen passes for a missing
         * value leaves PhotoPositionHolder as it was.
         */
        @JvmStatic
        fun setInitPhotoPosition(position: Int) {
            if (position > 0) {
                val holder = PhotoPositionHolder.getInstance()
                holder.hasInitPosition = true
                holder.initPosition = position
            }
        }
    }

    @Throws(JSONException::class)
    override fun onOpen(request: RouteParams.Request) {
        super.onOpen(request)

        val bundle = this.makeBundle(request)
        val params = request.bundleParams
        val logParams = request.logParams
        // A missing tabIndex gives -1; otherwise the value's string form is parsed, so the Int 2
        // and the String "2" both yield 2.
        val tabIndex: Int = params?.get("tabIndex")?.toString()?.let { CastIntegerProtector.parseInt(it) } ?: -1
        val isEffectiveClick = params?.get("isEffectiveClick") as? Boolean
        // Only an explicit Boolean true triggers the click report; a missing or non-Boolean value
        // is treated as false.
        if (isEffectiveClick == true) {
            ClickImprReporter().report()
        }

        // Each log parameter with a non-null value is written into the bundle as a string and kept
        // in an insertion-ordered map, and null values are dropped from both. For example,
        // {"search_id": 12, "x": null} puts search_id="12" in the bundle and yields the map
        // {search_id="12"}. The map is reused later for field filling, the cid check and
        // OpenMultiVideoInnerFlowEvent.
        val logParamsStringMap = logParams.mapNotNull { entry ->
            entry.value?.let { value ->
                ViewUtils.putString(entry.key, value.toString(), bundle)
                entry.key to value.toString()
            }
        }.toMap(LinkedHashMap())

        val id = params?.get("awemeId").toString()
        val trending_event_name = params?.get("trending_event_name").toString()
        val trending_event_id = params?.get("trending_event_id").toString()
        ViewUtils.putString("id", id, bundle)
        ViewUtils.putString("trending_event_name", trending_event_name, bundle)
        ViewUtils.putString("trending_event_id", trending_event_id, bundle)
        // playlist_search_id gets a value only when the log entry is a String; any other type is
        // passed on as null.
        ViewUtils.putString("playlist_search_id", logParams["search_id"] as? String, bundle)

        // Any request carrying awemePoolBundleParams is handled entirely here and returns, so none
        // of the later branches run for it.
        val abtParams = request.awemePoolBundleParams
        if (abtParams != null) {
            // If the bridge context, its context or the host activity is missing, onOpen ends
            // without opening anything.
            val bridge = bridgeContext ?: return
            val context = bridge.context ?: return
            val activity = TuxDialogHelper.resolveHostActivity(context) ?: return

            // The container ID serves both as the pool lookup key and as the search id; a null ID
            // becomes the empty string for both.
            val contract = AwemePool.entries[bridge.containerID ?: ""]
            val searchId = bridge.containerID ?: ""
            val sessionState = ConfigResolver2.resolveConfig(searchId)
            abtParams.entryAwemeIdentifier.itemKey
            // The tab index is normalised through toInt so that it compares equal to tNum, which
            // is derived the same way for each seed.
            val pickTabIndex = abtParams.entryAwemeIdentifier.tabIndex?.toInt()?.toString()
            val pickCid = abtParams.entryAwemeIdentifier.awemeID
            AwemePool.lastSearchId = searchId
            // The inflow limit applies only when the pool's contract is auto-play; otherwise
            // inflowSet stays null and no ids are filtered.
            val inflowSet = if (contract?.contract?.isAutoPlay == true) abtParams.inflowCountAwemes else null
            var inflowCount = 0
            // reachedPick flips to true at the first seed whose tab matches the picked tab and
            // then stays true, so only that seed and the seeds after it can carry LoadMoreParams.
            val seedSections = abtParams.seedConfigParams.let { sections ->
                var reachedPick = false
                sections.map { seed ->
                    val tNum = seed.tabIndex?.toInt()?.toString()
                    if (!reachedPick && pickTabIndex == tNum) {
                        reachedPick = true
                    }
                    val seedLoadMoreParams = seed.loadMoreParams
                    AwemePoolSection(
                        seed.itemKey ?: "",
                        tNum ?: "",
                        seed.tabShowName ?: "",
                        seed.tabCount?.toInt()?.toString() ?: "",
                        seed.logParams,
                        seed.awemeIDList.filter { id ->
                            if (inflowSet != null) {
                                // inflowCount is shared across all sections and counts ids found
                                // in inflowSet. Once it exceeds InflowLimit.limit(), every later
                                // id is dropped, even ids not in the set. With a limit of 2 and
                                // ids a, b, c all in the set, the counts run 1, 2, 3, so c is
                                // dropped.
                                if (id in inflowSet) inflowCount++
                                inflowCount <= InflowLimit.limit()
                            } else true
                        },
                        if (seedLoadMoreParams != null && reachedPick && inflowSet == null) {
                            val url = abtParams.loadMoreRequest?.url
                            val awemeListPath = abtParams.loadMoreRequest?.awemeListPath?.split('/')
                            if (url != null && awemeListPath != null && awemeListPath.isNotEmpty()) {
                                // The map goes from response field key to request field key; when
                                // response keys are duplicated, the last entry wins.
                                val fieldKeyMap = abtParams.loadMoreRequest?.fieldKeyMapList?.associate { it.responseFieldKey to it.requestFieldKey }
                                val extraParams = seedLoadMoreParams.mapValues { entry -> entry.value.toString() }
                                LoadMoreParams(
                                    url,
                                    fieldKeyMap,
                                    awemeListPath,
                                    extraParams,
                                    searchId
                                ).apply {
                                    // hasMore is true for seeds whose tab index is at least the
                                    // picked one, with either side counting as 0 when missing. A
                                    // picked tab "1" and a seed tab 3 give 3 >= 1, which is true.
                                    hasMore = (seed.tabIndex?.toInt() ?: 0) >= (pickTabIndex?.let { CastIntegerProtector.parseInt(it) } ?: 0)
                                }
                            } else null
                        } else null
                    )
                }
            }
            // The feed receives all sections' awemes concatenated in seed order, with log fields
            // filled into them only while AwemeLogParamsSetting is enabled.
            val feed = contract?.feed
            if (feed != null) {
                feed.awemePoolAwemeList = seedSections
                    .map { section ->
                        section.awemes().also {
                            if (AwemeLogParamsSetting.enabled()) {
                                AwemeFieldFiller.fill(it, logParamsStringMap, null)
                            }
                        }
                    }
                    .flatten()
            }
            val transitionType = abtParams.transitionType
            // A non-zero transitionType always goes through AwemePool.createRequest. With
            // needGeneralSearchVideos and a contract, auto-play uses buildPoolRequest and keeps
            // its result as the contract listener, falling back to obtainFeedViewModel(true). A
            // null result from obtainFeedViewModel(true) ends onOpen before any route is opened.
            val feedViewModel = when {
                transitionType != null && transitionType.toInt() != 0 ->
                    AwemePool.createRequest(activity, searchId, seedSections)
                abtParams.needGeneralSearchVideos == true && contract != null -> {
                    if (contract.contract.isAutoPlay) {
                        // The config is resolved again here so that IncrementalFeedMatcher
                        // receives the state current at this point.
                        val newSessionState = ConfigResolver2.resolveConfig(searchId)
                        val factory = SearchRequestFactory
                        factory.buildPoolRequest(
                            SearchRequestCallback({ contract }, false, false),
                            (EventTypeHolder.current!!.contextRef().value() as SearchContext).keyword,
                            pickCid,
                            contract.contract.obtainFeedViewModel(false),
                            contract.contract.loader,
                            contract.contract.tabState,
                            null,
                            contract.contract.resRef,
                            IncrementalFeedMatcher(contract, seedSections, newSessionState, inflowCount, abtParams, activity, logParamsStringMap)
                        )?.also { contract.contract.listener = it } ?: (contract.contract.obtainFeedViewModel(true) ?: return)
                    } else contract.contract.obtainFeedViewModel(true) ?: return
                }
                else -> AwemePool.createRequest(activity, searchId, seedSections)
            }
            // The chosen feed view model is stored before the detail route is built and opened.
            FeedViewModelHolder.feedViewModel = feedViewModel

            // EventTypeHolder.current is force-unwrapped and its refs are cast directly, so a null
            // holder throws NullPointerException and a value of another type throws
            // ClassCastException.
            val ability = EventTypeHolder.current!!
            val metrics = ability.contextRef().value() as SearchContext
            val session = ability.sessionRef().value() as SessionInfo
            val entrance = ability.entranceRef().value() as SearchEntranceInfo
            val searchItem = ability.eventRef().value() as SearchItemInfo
            // pickCid is reported as search_result_id, list_item_id and group_id alike.
            EventTypeChecker.report(mapOf(
                "search_result_id" to pickCid,
                "is_search_scene" to "1",
                "search_keyword" to metrics.keyword,
                "search_type" to "general",
                "search_id" to metrics.searchId,
                "last_from_group_id" to session.lastFromGroupId,
                "is_from_video" to "1",
                "search_entrance" to entrance.searchEntrance,
                "list_item_id" to pickCid,
                "enter_from_merge" to searchItem.enterFromMerge,
                "enter_method" to "video_cell",
                "group_id" to pickCid
            ), true)

            val detailRoute = SmartRouter.buildRoute(activity, "//aweme/detail")
            detailRoute.withParam("id", pickCid)
            detailRoute.withParam("refer", "general_search")
            detailRoute.withParam("video_from", "from_search_mix")
            detailRoute.withParam("page_type", 9)
            detailRoute.withParam("search_keyword", metrics.keyword)
            detailRoute.withParam("is_update_search_result_id", true)
            detailRoute.withParam("search_id", metrics.searchId)
            detailRoute.withParam("playlist_search_id", metrics.searchId)
            detailRoute.withParam("is_from_video", 1)
            detailRoute.withParam("key_search_type", 3)
            detailRoute.withParam("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
            detailRoute.withParam("search_detail", FeedAdapterBinder.current())
            detailRoute.withParam("previous_page", "general_search")
            // The start position counts every id in seeds of other tabs before the pick's match.
            // Suppose tab 0 has 3 ids, tab 1 holds [x, y, z], and the pick is tab 1, id y: the
            // position is 3 + 1 = 4. A picked-tab seed without the id adds nothing to the offset,
            // and if no match is found the position stays 0.
            if (pickTabIndex != null && pickTabIndex.isNotEmpty()) {
                // Position of the entry video across all seed sections; sections of other tabs add to the offset
                var offset = 0
                var pos = 0
                // This loop walks the raw seedConfigParams rather than the filtered sections, so
                // ids dropped by the inflow limit still count toward the offset.
                for (section in abtParams.seedConfigParams) {
                    if (section.tabIndex?.toInt() != CastIntegerProtector.parseInt(pickTabIndex)) {
                        offset += section.awemeIDList.size
                        continue
                    }
                    val match = section.awemeIDList.firstOrNull { it == pickCid } ?: continue
                    pos = offset + section.awemeIDList.indexOf(match)
                    break
                }
                detailRoute.withParam("search_init_position", pos)
            }
            val effectiveTabType = abtParams.transitionType
            // With a transition, the entry's Lynx element is looked up by element ID. A video card
            // passes its playback position as seek time, and a photo card passes its index into
            // PhotoPositionHolder.
            if (effectiveTabType != null && effectiveTabType.toInt() != 0) {
                val ui = sessionState?.lynxView
                    ?.findUIByIdSelector(abtParams.entryAwemeIdentifier.elementID ?: "")
                val videoPlayer = (ui as? LynxSearchVideo)?.mView as AutoPlayCardView?
                if (videoPlayer != null) {
                    val currentPosition = videoPlayer.currentPosition
                    AwemePool.awemeMap().get(pickCid)
                    SeekTimeHelper.applySeekTime(detailRoute, currentPosition)
                }
                val photoPlayer = (ui as? LynxSearchPhoto)?.mView as AutoPlayCardView?
                if (photoPlayer is PhotoPlayerView) {
                    val holder = PhotoPositionHolder.getInstance()
                    holder.hasInitPosition = true
                    holder.initPosition = photoPlayer.position
                }
            } else {
                // Without a transition, the video player is cached weakly by cid and told to save
                // its position. When the element can't be found, a player cached by an earlier
                // open is used instead, if it is still alive.
                val el = sessionState?.lynxView?.findUIByIdSelector(abtParams.entryAwemeIdentifier.elementID ?: "")
                val videoPlayer = (el as? LynxSearchVideo)?.mView as AutoPlayCardView?
                if (videoPlayer != null) {
                    pickCid?.let { PlayerViewCache.cache.put(it, WeakReference(videoPlayer)) }
                    videoPlayer.savePosition()
                } else if (pickCid != null) {
                    (PlayerViewCache.cache.get(pickCid)?.get() as AutoPlayCardView?)?.savePosition()
                }
            }
            // An explicit seekTime from the params is applied after any seek time taken from the
            // video player above.
            abtParams.seekTime?.let { seek ->
                AwemePool.awemeMap().get(pickCid)
                SeekTimeHelper.applySeekTime(detailRoute, seek.toLong())
            }
            // An explicit photoPosition is written after any position taken from the photo player,
            // so the holder ends up with this value.
            abtParams.photoPosition?.let { pos ->
                val holder = PhotoPositionHolder.getInstance()
                holder.hasInitPosition = true
                holder.initPosition = pos.toInt()
            }
            // A cid in the log params switches enter_method to the search_comment_enter_method log
            // value.
            logParamsStringMap["cid"]?.let {
                detailRoute.withParam("cid", it)
                detailRoute.withParam("enter_method", logParamsStringMap["search_comment_enter_method"].toString())
            }
            if (abtParams.openKeyframePanel == true) {
                detailRoute.withParam("is_from_search_key_frame_anchor", true)
            }
            // A poi_data entry is wrapped as JSON inside feed_param_extra together with the
            // bottom-bar flag; every other extra is passed as its string form.
            abtParams.bundlerExtraParams?.forEach { (key, value) ->
                if (key == "poi_data") {
                    detailRoute.withParam("feed_param_extra", hashMapOf("is_show_poi_bottom_bar" to "1", "poi_data" to JsonUtils.toJson(value)))
                } else {
                    detailRoute.withParam(key, value.toString())
                }
            }
            abtParams.title?.let { detailRoute.withParam("dynamic_detail_title_text", it) }
            // The route opens only after every param above has been set on it.
            detailRoute.open()

            // One VideoEventHandler2 is kept per container, keyed by searchId.hashCode(). An
            // existing handler just receives the new autoLocate and containerID, and onOpen
            // returns. A key that maps to null falls through without creating a handler.
            val owner = SAFHelper.resolveOwner(sessionState?.lynxView, activity)
            if (owner != null) {
                // autoLocate is true exactly when there is no non-zero transition.
                val autoLocate = effectiveTabType == null || effectiveTabType.toInt() == 0
                // Reuse the handler already registered for this container
                val key = searchId.hashCode()
                if (VideoEventHandler2.handlers.containsKey(key)) {
                    val existing = VideoEventHandler2.handlers[key]
                    if (existing != null) {
                        existing.autoLocate = autoLocate
                        existing.containerID = searchId
                        return
                    }
                } else {
                    // The post-increment hands out the current nextId and advances the counter.
                    // The new handler is registered with the event bus, and
                    // UnregisterVideoEventTask runs with the same id, key and handler when the
                    // owner is destroyed.
                    val instanceId = VideoEventHandler2.nextId++
                    VideoEventHandler2.usedIds.add(instanceId)
                    val handler = VideoEventHandler2(searchId, autoLocate, instanceId)
                    VideoEventHandler2.handlers[key] = handler
                    EventBus.LIZLLL().LJIJJ(handler)
                    LifecycleHelper.runOnDestroy(owner, UnregisterVideoEventTask(instanceId, key, handler))
                }
            }
            return
        }

        // Only a Boolean true selects this path. The view model is shared through the host
        // activity's lifecycle. The request is built by serialising params to JSON and parsing it
        // with GsonHelper2, and any parse failure yields null.
        if (params?.get("useNewAwemePool") == true) {
            val eo = bridgeContext?.activity()?.let { TuxDialogHelper.resolveHostActivity(it) }
            val ng = eo?.lifecycle?.let {
                SharedViewModelProvider(ViewModelProvider.NewInstanceFactory()).get(it, SearchAwemePoolViewModelNG::class.java)
            }
            val eq = runCatching { GsonHelper2.fromJson(ViewUtils.toJsonString(JSONObject(params)), SearchAwemePoolEnterInnerFlowRequestNG::class.java) }.getOrNull()?.apply {
                // Extras keep only the log entries whose key and value strings are both non-empty
                // according to StringParser; a logParams that is not a Map gives an empty map.
                extras = if (logParams !is Map<*, *>) emptyMap() else ParamsBuilder6().also { builder ->
                    (logParams as Map<*, *>).entries.forEach { entry ->
                        val key = entry.key?.toString()
                        val value = entry.value?.toString()
                        if (StringParser.isNotEmpty(key) && StringParser.isNotEmpty(value)) {
                            builder.put(key, value)
                        }
                    }
                }.build()
            }

            // Both the view model and the parsed request are required; if either is missing, this
            // branch returns without opening anything.
            if (ng != null && eq != null) {
                ng.openDetailRoute(bridgeContext?.activity()?.let { TuxDialogHelper.resolveHostActivity(it) }, bridgeContext, eq)
                // A missing or non-Int initPhotoPosition becomes -1, which setInitPhotoPosition
                // ignores.
                setInitPhotoPosition(params["initPhotoPosition"] as? Int ?: -1)
                // The multi-video event is posted unless autoSyncProgress is exactly true, so
                // false and null both post it.
                if (eq.autoSyncProgress != true) {
                    EventBus2.post(LynxOpenGeneralizedMultiVideoEvent(params["entryAwemeID"]?.toString() ?: ""))
                }
            }
            return
        }

        //视频卡片--普通搜索复用内流
        if (params?.get("isFromSingleVideoCard") == true) {
            // With an entry id, the inner-flow request is bound to the search repo only when the
            // activity is a LifecycleOwner and both the repo and the request exist. Without an
            // entry id, the detail route is opened directly from the bundle.
            if (params["entryAwemeID"] != null) {
                (bridgeContext?.activity() as? LifecycleOwner)?.let {
                    val repoVm = SearchRepoLocator.locateRepo()
                    val innerFlowRequest = InnerFlowRequestFactory.create(params, logParams)
                    if (repoVm != null && innerFlowRequest != null) {
                        repoVm.bindRequest(bridgeContext, innerFlowRequest)
                        val entryAwemeID = params["entryAwemeID"]?.toString().orEmpty()
                        EventBus2.post(LynxOpenGeneralizedSingleVideoEvent(entryAwemeID))
                    }
                }
            } else {
                //不进行双击/隐藏内流
                val awemeId = bundle.getString("awemeId")
                // The external inner-flow event is posted unless the bundle sets
                // shouldPreventFromEnteringExternalInnerFlow.
                if (!bundle.getBoolean("shouldPreventFromEnteringExternalInnerFlow")) {
                    EventBus2.post(ExternalInnerFlowEvent(awemeId))
                }
                //默认流程-重置为普通ID
                bundle.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
                ViewUtils.putString("video_from", "from_search_mix", bundle)
                bundle.putBoolean("is_update_search_result_id", true)
                val routeBuilder = SmartRouter
                    .buildRoute(bridgeContext?.activity(), "//aweme/detail")
                    .withParam(bundle)
                    .withParam("search_detail", FeedAdapterBinder.current())
                val view = bridgeContext?.view
                if (view != null) {
                    // The scale-up starts at the view's centre with zero size, so a 200x100 view
                    // animates from (100, 50). The animation flag is set only when a bundle is
                    // produced.
                    val animationBundle = TransitionOptions.makeScaleUp(view, view.width / 2, view.height / 2, 0, 0).toBundle()
                    if (animationBundle != null) {
                        routeBuilder.withBundleAnimation(animationBundle)
                        routeBuilder.withParam("activity_has_activity_options", true)
                    }
                }
                routeBuilder.open()
            }
            // openFallback runs after either sub-path of the single-card branch.
            openFallback()
            return
        }

        //多列卡片--普通搜索复用内流
        if (params?.get("isFromMultiVideoCard") == true) {
            (bridgeContext?.activity() as? LifecycleOwner)?.let {
                // This branch mirrors the single-card inner-flow path but posts the multi-video
                // event and has no direct-detail alternative.
                val repoVm = SearchRepoLocator.locateRepo()
                val innerFlowRequest = InnerFlowRequestFactory.create(params, logParams)
                if (repoVm != null && innerFlowRequest != null) {
                    repoVm.bindRequest(bridgeContext, innerFlowRequest)
                    val entryAwemeID = params["entryAwemeID"]?.toString().orEmpty()
                    EventBus2.post(LynxOpenGeneralizedMultiVideoEvent(entryAwemeID))
                }
            }
            openFallback()
            return
        }

        // An absent or unparseable config becomes an empty map, so the event and the later lookups
        // still get a non-null map.
        val loadMoreConfig = params?.let { parseLoadMoreConfig(it) } ?: emptyMap<Any?, Any?>()
        val openMultKa =
            OpenMultiVideoInnerFlowEvent(bundle, tabIndex, logParamsStringMap, loadMoreConfig)

        val tokenType = params?.let { parseLoadMoreConfig(it) }?.get("tokenType")
        // Any tokenType other than the two review-aggregation values, including none at all, posts
        // the multi-video inner-flow event.
        if (tokenType != "tt_review_aggregation_plus" && tokenType != "tt_review_aggregation") {
            EventBus2.post(openMultKa)
        } else {
            // The review path continues only with a String pageContextHashCode and a resolvable
            // owner; otherwise only the final openFallback runs.
            val vmHashCode = loadMoreConfig["pageContextHashCode"] as? String
            if (vmHashCode != null) {
                val owner = SAFHelper.resolveOwner(
                    bridgeContext?.view,
                    bridgeContext?.activity() as? HostActivity
                )
                if (owner != null) {
                    val metrics = EventTypeHolder.current!!.contextRef().value() as SearchContext
                    // The review view model is fetched from the owner's store under the key
                    // vmHashCode.
                    val reviewVm = KeyedViewModelLazy(
                        SearchReviewAggregationDetailVideoVM::class,
                        { vmHashCode },
                        ViewModelStateConfig(),
                        ViewModelOwners.storeOwnerOf(owner),
                        FactoryProducers.fromOwner(owner as? HasDefaultViewModelProviderFactory),
                        { it },
                        null,
                        null,
                        null
                    ).value as SearchReviewAggregationDetailVideoVM

                    val extra = params?.let { ExtraParamsParser.parseParams("extraParams", it) }
                    // uniqueId is set only when the key is present and its value is a String.
                    val uniqueId = if (extra != null && extra.containsKey("review_aggregation_unique_id")) {
                        extra["review_aggregation_unique_id"] as? String
                    } else null
                    reviewVm.uniqueId = uniqueId
                    // A missing or non-Int curListLength is stored as 0.
                    reviewVm.curListLength = extra?.get("curListLength") as? Int ?: 0
                    reviewVm.extraParams = loadMoreConfig
                    // Cached awemes are loaded only when there is a uniqueId; otherwise the
                    // related list is set to empty.
                    val localData =
                        if (uniqueId == null) emptyList() else reviewVm.getCachedAwemes(uniqueId)
                    reviewVm.withState { reviewVm.setRelatedList(localData) }

                    val syncFlow = extra?.get("needSyncInnerFlow") as? Boolean
                    // Only an explicit true for needSyncInnerFlow attaches the reporter, both to
                    // the view model's observers and, through BeforeEnterInnerFlowObserver, to the
                    // activity's lifecycle.
                    if (syncFlow == true) {
                        val reporter = InnerFlowEventReporter(reviewVm, bridgeContext)
                        (reviewVm.observers as ArrayList<Any?>).add(reporter)
                        val lifecycleOwner = bridgeContext
                            ?.activity()
                            ?.let { LifecycleOwnerResolver.fromActivity(it) }
                        lifecycleOwner?.lifecycle?.addObserver(BeforeEnterInnerFlowObserver(reviewVm, reporter))
                    }
                    // The bundle is then extended with search context values: the entry source,
                    // keyword, feed type, search id, current aweme id and search type.
                    ViewUtils.putString(
                        "enter_from",
                        "general_search",
                        bundle
                    )
                    ViewUtils.putString("search_keyword", metrics.keyword, bundle)
                    bundle.putInt(
                        "com.ss.android.ugc.aweme.intent.extra.FEED_TYPE",
                        76
                    )
                    ViewUtils.putString("search_id", metrics.searchId, bundle)
                    ViewUtils.putString(
                        "list_item_id",
                        CurrentAwemeHolder.current?.aid,
                        bundle
                    )
                    ViewUtils.putString(
                        "key_search_type",
                        metrics.keySearchType,
                        bundle
                    )
                    // The transition covers the view's full width and height; with no view, a null
                    // animation bundle is passed.
                    val sTransition =
                        bridgeContext?.view?.let {
                            TransitionOptions.createFromView(
                                it,
                                it.width,
                                it.height
                            )
                        }
                    // vmHashCode is passed as activity_id alongside the review-aggregation
                    // video_from value.
                    SmartRoute(bridgeContext?.activity())
                        .withUrl("//aweme/detail")
                        .withParam(bundle)
                        .withBundleAnimation(sTransition?.toBundle())
                        .withParam("search_detail", FeedAdapterBinder.current())
                        .withParam("video_from", "from_search_review_aggregation")
                        .withParam("activity_id", vmHashCode)
                        .open()
                }
            }
        }

        // Every path that reaches this point ends here, including after posting the multi-video
        // event or opening the review detail.
        openFallback()
    }
}
