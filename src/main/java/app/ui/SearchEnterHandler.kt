/*
 * Turns a search-result tap into navigation: it fills the bundle from `buildBundle` with log
 * params and selected bundle params, and may send an e-commerce tracking event first. A non-empty
 * `roomId` sends it down the live path. That path fills `EnterRoomConfig` log and room data and
 * parses an optional ad config. It then converts room and anchor id lists to longs and pairs them
 * into `RoomInfo` entries. Finally it either posts `CurrentRoomEvent` and opens `//aweme/detail`,
 * or calls `LiveRoomNavigator2.enterRoom`. Otherwise the tapped card is found by `enterAwemeKey`
 * and a brand-zone `Aweme` list is gathered. A merge event is posted before the detail page opens.
 */
package app.ui

import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig
import com.bytedance.android.livesdkapi.depend.model.live.RoomInfo
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.common.applog.GlobalContext
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceArchService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.setSearchFeedType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import java.util.Objects
import unnamed.PageLoader.LoadRequest

class SearchEnterHandler : BaseImageMethod() {

    /**
     * Runs `super.handle` before anything else, then builds the bundle once; every later branch
     * writes into and routes with that same bundle.
     */
    override fun handle(r: LoadRequest) {
        super.handle(r)

        val bundle = buildBundle(r)
        val params = r.getBundleParams()
        val logExtras = r.getLogParams()

        // Every log param with a non-null value is copied into the bundle as its string form, so a
        // number 5 becomes "5"; null values are skipped.
        for (key in logExtras.keys) {
            logExtras[key]?.let { ViewUtils5.addBundleParam(key, it.toString(), bundle) }
        }

        // `as? String` turns any non-String value, such as a Long id, into null before it is
        // handed to `addBundleParam`.
        val awemeId = params?.get("awemeId") as? String
        val trendingEventName = params?.get("trending_event_name") as? String
        val trendingEventId = params?.get("trending_event_id") as? String
        ViewUtils5.addBundleParam("id", awemeId, bundle)
        ViewUtils5.addBundleParam("trending_event_name", trendingEventName, bundle)
        ViewUtils5.addBundleParam("trending_event_id", trendingEventId, bundle)

        // 有一些基础参数可以通过 logParams 取，比如 playlist_search_id
        ViewUtils5.addBundleParam("playlist_search_id", logExtras["search_id"] as? String, bundle)

        // The tracking event needs all three gates: the setting on, a view from `sdkContext`, and
        // an enabled `IECommerceArchService`.
        if (SearchResultIdSetting.enabled.value) {
            val view = sdkContext?.getView()
            if (view != null) {
                val serviceApi = pluggableSpi(IECommerceArchService::class.java)
                if (serviceApi?.isEnabled() == true) {
                    // `toString()` on a missing map value gives the text "null", not a null
                    // reference, and that text is what `isValid()` then checks.
                    val enter_from = logExtras["enter_from"].toString()
                    val entrance_form = logExtras["entrance_form"].toString()
                    val source_page_type = logExtras["source_page_type"].toString()
                    val search_result_id = logExtras["search_result_id"].toString()
                    val ecomMap = mutableMapOf<String, String>()
                    if (enter_from.isValid()) {
                        ecomMap["enter_from"] = enter_from
                    }
                    if (entrance_form.isValid()) {
                        ecomMap["entrance_form"] = entrance_form
                    }
                    if (source_page_type.isValid()) {
                        ecomMap["source_page_type"] = source_page_type
                    }
                    if (search_result_id.isValid()) {
                        ecomMap["search_result_id"] = search_result_id
                    }
                    EcomSearchServiceProvider.getEcomSearchService().trackEvent(view, "c0", "d0", ecomMap, null)
                }
            }
        }

        // This choice decides the flow: a non-empty room id goes to the live room, anything else
        // to the video detail branch.
        val roomId = params?.get("roomId")?.toString()
        if (!StringUtil.isEmptyOrNull(roomId)) {
            // Like the values above, a missing `enter_from` becomes the text "null" here, whereas
            // the `?.toString()` calls below leave absent keys as null.
            val enterFromMerge = logExtras["enter_from"].toString()
            var enterRoomConfig = EnterRoomConfig()

            enterRoomConfig.mLogData.search_id = logExtras["search_id"]?.toString()
            enterRoomConfig.mLogData.search_keyword = logExtras["search_keyword"]?.toString()
            enterRoomConfig.mLogData.search_type = logExtras["search_type"]?.toString()
            enterRoomConfig.mLogData.search_result_id = logExtras["search_result_id"]?.toString()
            enterRoomConfig.mLogData.list_item_id = logExtras["list_item_id"]?.toString()
            // `requestId` is filled from `search_id`, the same key as `search_id` above.
            enterRoomConfig.mLogData.requestId = logExtras["search_id"]?.toString()
            enterRoomConfig.mLogData.follow_status = logExtras["follow_status"]?.toString()

            enterRoomConfig.mRoomsData.enterMethod = logExtras["enter_method"]?.toString()
            enterRoomConfig.mRoomsData.followStatus = logExtras["follow_status"]?.toString()
            enterRoomConfig.mRoomsData.userId = logExtras["anchor_id"]?.toString()
            enterRoomConfig.mRoomsData.enterFromMerge = enterFromMerge


            // An absent flag defaults to false. Only a Boolean false builds the extras; true, or
            // even the string "false", compares unequal and yields null.
            val isFromSingleLiveCard = params?.get("isFromSingleLiveCard") ?: false
            var gamePartnershipExtra = if (isFromSingleLiveCard == false) {
                // A missing tag defaults to "0", giving a one-entry map. Only a tag of "1" adds
                // `drops_game_id`, `drops_game_name` and `drops_id`, each as "null" text when
                // absent.
                val isGameCpDropZT = logExtras["is_gamecp_drops_tag"]?.toString() ?: "0"
                mutableMapOf<String, String>("is_gamecp_drops_tag" to isGameCpDropZT).apply {
                    if (isGameCpDropZT == "1") {
                        this["is_gamecp_drops_tag"] = logExtras["is_gamecp_drops_tag"].toString()
                        this["drops_game_id"] = logExtras["drops_game_id"].toString()
                        this["drops_game_name"] = logExtras["drops_game_name"].toString()
                        this["drops_id"] = logExtras["drops_id"].toString()
                    }
                }
            } else {
                null
            }
            enterRoomConfig.mRoomsData.gamePartnershipExtra = gamePartnershipExtra

            // The ad value is serialised to JSON and parsed back into `AdLiveEnterRoomConfig`. A
            // failed parse leaves the config null and `enterFromAd` false, and the surrounding
            // catch swallows any other error.
            try {
                params?.get("ad_live_json")?.let {
                    val adLiveEnterRoomConfig = runCatching {
                        JsonParser3.parse(JsonParser3.toJsonString(it).toString(), AdLiveEnterRoomConfig::class.java)
                    }.getOrNull()
                    enterRoomConfig.mRoomsData.adLiveEnterRoomConfig = adLiveEnterRoomConfig
                    enterRoomConfig.mRoomsData.enterFromAd = adLiveEnterRoomConfig?.enterFromAd ?: false
                    Objects.toString(adLiveEnterRoomConfig)
                }
            } catch (t: Throwable) {
                // 广告直播参数解析失败时忽略
            }

            val activity = sdkContext?.getActivity()
            val sRoomId = roomId.toString()
            val params = r.getBundleParams()
            val logExtras = r.getLogParams()
            // If the room id text is not a valid long, the result is null and nothing below runs,
            // so no navigation happens.
            val roomIdLong = kotlin.runCatching { CastLongProtector.parseLong(sRoomId) }.getOrNull()

            if (roomIdLong != null) {
                var allRoomIds: ArrayList<Long>? = null
                // `roomIds` must be a list of numeric strings; ["11","12"] gives longs 11 and 12
                // plus the bundle entry "ids" = "11,12".
                if (params != null && params["roomIds"] != null) {
                    allRoomIds = arrayListOf()
                    val allRoomIdsStr = params["roomIds"] as List<String>
                    var indexCount = allRoomIdsStr.size
                    if (indexCount > 0) {
                        (0 until indexCount).map {
                            allRoomIds?.add(CastLongProtector.parseLong(ListProtector.get(allRoomIdsStr, it) as String))
                        }
                        val ids = (0 until indexCount).map { ListProtector.get(allRoomIdsStr, it) }.joinToString(",")
                        ViewUtils5.addBundleParam("ids", ids, bundle)
                    }
                }
                var anchorId = logExtras["anchor_id"]?.toString()
                // A non-list `anchor_ids` value casts to null, leaving `allAnchorIdLong` null and
                // forcing the single-room fallback below.
                var allAnchorId = logExtras["anchor_ids"] as? List<String>
                var allAnchorIdLong: ArrayList<Long>? = null
                if (allAnchorId != null) {
                    allAnchorIdLong = arrayListOf()
                    var indexCount = allAnchorId.size
                    if (indexCount > 0) {
                        (0 until indexCount).map {
                            allAnchorIdLong?.add(CastLongProtector.parseLong(ListProtector.get(allAnchorId, it) as String))
                        }
                    }
                }

                var allUserAndRoomInfo: ArrayList<RoomInfo> = arrayListOf<RoomInfo>()
                // Rooms and anchors are paired by index only when both lists are non-empty and
                // equal in size. Three room ids with three anchor ids give three `RoomInfo`
                // entries; a size mismatch gives just one.
                if (allRoomIds != null && allAnchorIdLong != null && allRoomIds.isNotEmpty() && allAnchorIdLong.isNotEmpty() && allRoomIds.size == allAnchorIdLong.size) {
                    val n = allRoomIds.size - 1
                    (0..n).map {
                        allUserAndRoomInfo.add(
                            RoomInfo(
                                (ListProtector.get(allRoomIds, it) as Number).toLong(),
                                (ListProtector.get(allAnchorIdLong, it) as Number).toLong().toString()
                            )
                        )
                    }
                } else {
                    // The fallback uses the parsed `roomId` and the `anchor_id` text, which may be
                    // null.
                    allUserAndRoomInfo.add(RoomInfo(roomIdLong, anchorId))
                }

                // 触发事件总线
                if (params?.get("useSearchGeneralVideoInnerFlow") == true) {
                    // The kit view is looked up by `react_session_id`; a missing id becomes "" and
                    // is passed to `findKitView` as is.
                    val reactSessionId = bundle.getString("react_session_id") ?: ""
                    val hybridKitView = KitViewRegistry.findKitView(reactSessionId)
                    val rnContext = hybridKitView?.getHybridContext()
                    val searchContextAbilityService = rnContext?.findService(ISearchContextAbility::class.java)

                    if (hybridKitView == null || rnContext == null || searchContextAbilityService == null) {
                        FastCallback.getCurrent()
                    }
                    // A missing `currentRoomId` is posted as the text "null".
                    post(CurrentRoomEvent(params?.get("currentRoomId").toString()))

                    // This branch opens the video detail page with the same feed type and
                    // `video_from` as the non-live branch, instead of entering the live room.
                    bundle.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
                    ViewUtils5.addBundleParam("video_from", "from_search_mix", bundle)
                    SmartRouter.buildRoute(activity, "//aweme/detail").withParam(bundle).withParam("search_detail", SpeedFeatureGate.getSecondaryValue()).open()
                } else {
                    // Without a global context the method returns early and no room is entered.
                    val ctx = GlobalContext.getContext() ?: return
                    LiveRoomNavigator2.enterRoom(roomIdLong, ctx, enterRoomConfig, bundle.getString("enter_from") ?: "", allRoomIds, allUserAndRoomInfo)
                }
            }
        } else {

            val enterAwemeKey = params?.get("enterAwemeKey")?.toString()
            val videoController = GlobalSearchAdModuleProxy.videoController
            // The tapped card is found through `enterAwemeKey`; a null controller or unknown key
            // leaves `card` null.
            val card: CardModule? = videoController?.findCard<CardModule>(enterAwemeKey)

            var windowAweme: Aweme? = null

            // `prepare()` runs before the dependency lookup, so `AwemeContext` is read from a
            // prepared card.
            card?.prepare()
            val awemeContext = card?.getDependency<AwemeContext>()
            windowAweme = awemeContext?.getAweme()

            // 从 searchBrandZoneCard 获取 Aweme 列表
            val awemeKeys = params?.get("enterSearchDetailAwemeKeys")
            val listController = GlobalSearchAdModuleProxy.videoController
            // A non-list keys value gives an empty list. Keys with no card or no `Aweme` are
            // dropped, and each `Aweme` found is tagged "searchBrandZoneCard".
            val allAweme = (awemeKeys as? List<*>)?.mapNotNull {
                listController?.findCard<CardHolder>(it.toString())
            }?.mapNotNull {
                val aweme = it.getDependency<AwemeContext>()?.getAweme()
                if (aweme != null) {
                    setSearchFeedType(aweme, "searchBrandZoneCard")
                }
                aweme
            } ?: emptyList()

            val allAwemeId = allAweme.map { it.getAid() }
            // The index stays -1 when `windowAweme` is null or its aid is not in the brand-zone
            // list.
            val index = allAwemeId.indexOfFirst {
                it == windowAweme?.getAid()
            }
            // `ENTER_DETAIL` is dispatched only when the tapped video is part of that list and its
            // card was found.
            if (index != -1 && card != null) {
                card.getEventDispatcher()?.dispatch(AdTrackEvent.ENTER_DETAIL)
            }

            // The search result id is attached to the `Aweme` itself only when the setting is on
            // and a video was found.
            if (SearchResultIdSetting.enabled.value == true && windowAweme != null) {
                appendExtraParamUseInSearch(
                    windowAweme,
                    "search_result_id",
                    logExtras["search_result_id"]?.toString()
                )
            }

            bundle.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
            ViewUtils5.addBundleParam("video_from", "from_search_mix", bundle)
            bundle.putBoolean("is_update_search_result_id", true)
            // `id` here is the tapped video's aid, not the `awemeId` bundle param read near the
            // top.
            ViewUtils5.addBundleParam("id", windowAweme?.getAid(), bundle)

            // allAweme 存放了 searchBrandZoneCard 里的数据
            post(SearchBrandZoneAwemeListMergeEvent(windowAweme?.getAid(), allAweme, enterAwemeKey))

            // The route opens after the merge event is posted, with `outer_aweme_id` set to the
            // same aid, which is null if no card was found.
            SmartRoute(sdkContext?.getActivity()).withUrl("//aweme/detail").withParam("search_detail", SpeedFeatureGate.getSecondaryValue())
                .withParam("outer_aweme_id", windowAweme?.getAid()).withParam(bundle).withParam("activity_has_activity_options", true).open()
        }
    }

}
