/*
 * Builds the URL that opens the shop bag page, combining a base URL with room, tracking and search
 * parameters. buildUrl treats the instance as a BaseLivePresenter and reads its room, paramStore
 * and flags; the slot lifecycle callbacks are final no-ops. It adds page_params and
 * business_params, copies the base URL's scheme, authority, path and query, then appends fixed
 * flags and an lru cache list. Tracking values go into a single track_params JSON. Finally the
 * built string is rewritten for prefetch, native preload and pre-render flags.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.settings.SparkEcomOptimizeExperiment
import java.util.concurrent.CancellationException

abstract class ShopBagUrlBuilder : ShopBagSlotLifecycle {

    final override fun onSlotCreated(
        model: IIconSlot.SlotViewModel,
        context: SlotContext
    ) {
    }

    /* ================== 生命周期 ================== */

    final override fun onStart() {}

    final override fun onResume() {}

    final override fun onPause() {}

    final override fun onStop() {}

    final override fun onDispose() {}

    /* ================== 曝光 ================== */

    final override fun onExposure(from: String) {}

    /**
     * Precondition: the instance must also be a BaseLivePresenter, or the cast below throws
     * ClassCastException. A null url falls back to ShopBagURLUtil's default, and isPreload changes
     * several flags and the prefetch handling.
     */
    fun buildUrl(
        url: String?,
        source: String?,
        enterFrom: String,
        params: Map<String, Any>?,
        isPreload: Boolean
    ): String {
        val shopBagUrl = url ?: ShopBagURLUtil.getShopBagUrl()
        val shopBagBuilder = (this as BaseLivePresenter)
        val builder = Uri.Builder()
        var roomJsonParams: Map<String, Any?> = shopBagBuilder.buildParams(params)

        // A failure encoding page_params is swallowed and the URL is built without it;
        // CancellationException is rethrown so coroutine cancellation still propagates.
        try {
            builder.appendQueryParameter("page_params", roomJsonParams.toJson())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }

        if (params != null) {
            // A missing business_params becomes an empty string, so the parameter is present
            // whenever params is non-null.
            val businessParams = (params["business_params"] ?: "").toString()
            builder.appendQueryParameter("business_params", businessParams)
        }
        val profileSchemeRequester = shopBagBuilder.paramStore?.get("enter_from_merge")
        var roomParamMap = shopBagBuilder.paramStore.paramMap as? Map<String, Any?>
        var searchId: Any? = shopBagBuilder.paramStore?.get("search_id")
        var searchResultId = shopBagBuilder.paramStore?.get("search_result_id")
        var effectAdExtra = shopBagBuilder.paramStore?.get("effect_ad_extra")
        // is_ad defaults to "0" and is used only inside track_params.
        var isAd = shopBagBuilder.paramStore?.get("is_ad") ?: "0"
        val oldURI = UriProtector.parse(shopBagUrl)

        // Uri.Builder calls return the same builder, so newUri and builder are one object.
        // page_params and business_params, appended earlier, come before the copied query.
        val newUri = builder
            .scheme(oldURI.scheme)
            .encodedAuthority(oldURI.authority)
            .encodedPath(oldURI.path)

        try {
            // Each name is appended once with getQueryParameter's first value, so repeated keys in
            // the base URL collapse to one; a failure midway keeps the keys copied so far.
            for (key in UriProtector.getQueryParameterNames(oldURI)) {
                newUri.appendQueryParameter(key, oldURI.getQueryParameter(key))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }

        // Only an explicit true disables the transition animation; false or null leave it out.
        if(ShopBagCloseFailDegrade.status()==true){
            newUri.appendQueryParameter("transition_animation", "none")
        }

        newUri.appendQueryParameter("target_handler", "ecom,webcast")
        newUri.appendQueryParameter("business_from", "ecom")
        // 购物袋 lru 缓存初始化列表
        val lruCacheInit = mutableListOf(
            mapOf(
                "scene" to "shop_bag",
                "key" to shopBagBuilder.room?.idStr
            ),
            mapOf(
                "scene" to "pin_product",
                "key" to shopBagBuilder.room?.idStr
            ),
            mapOf(
                "scene" to "prerender_bag_assemble",
                "key" to shopBagBuilder.room?.idStr
            )
        )

        if (SettingGroup2470.isEnabledCacuShopBagAndIconStatus.value == true) {
            lruCacheInit.add(
                mapOf(
                    "scene" to "product_update",
                    "key" to shopBagBuilder.room?.idStr
                )
            )
        }

        newUri.appendQueryParameter("lru_cache_init",lruCacheInit.toJson())

        if (SparkEcomOptimizeExperiment.optimizeSettingModel.enableSparkUseSparkOpt) {
            newUri.appendQueryParameter("use_spark","1")
        }

        // product_id is always present, empty when params or the key is missing.
        newUri.appendQueryParameter("product_id", params?.get("product_id")?.toString() ?: "")

        if (isPreload
            && shopBagBuilder.isPreloadBlocked.not()
            && shopBagBuilder.nativePreload != true){
            newUri.appendQueryParameter("enable_pending_js_task", "1") //预加载阶段、未被阻止且不是 native 预加载才传该参数
        }

        // 热门直播间信息透传
        val hotLiveRoomPath = HotRoomPathResolver.findHotRoom(shopBagBuilder.room?.id?.toString())
        if (hotLiveRoomPath != null) {
            newUri.appendQueryParameter("hot_live_room_path", hotLiveRoomPath.toJson())
        }

        //透传购物袋扩展字段
        val shopBagExtra = params?.get("auto_route_log_bag_extra")?.toJson() ?: ""
        newUri.appendQueryParameter("auto_route_log_bag_extra", shopBagExtra)

        newUri
            .appendQueryParameter("room_id", shopBagBuilder.room?.idStr ?: "")
            .appendQueryParameter("author_id", shopBagBuilder.room?.ownerUserId?.toString() ?: "")
            .appendQueryParameter("spark_perf_biz", "ec_shop_bag_biz")
            .appendQueryParameter("use_mutable_context", "1")

        //收拢queryParams然后拼到track_params
        val queryParams = LinkedHashMap<String, Any?>()
        queryParams["room_id"] = shopBagBuilder.room?.idStr ?: ""
        queryParams["enter_from_merge"] = profileSchemeRequester ?: ""
        queryParams["enter_method"] = shopBagBuilder.paramStore.get("enter_method") ?: ""
        queryParams["action_type"] = shopBagBuilder.paramStore.get("action_type") ?: ""
        queryParams["author_id"] = shopBagBuilder.room?.ownerUserId.toString()
        queryParams["follow_status"] = shopBagBuilder.paramStore.get("follow_status") ?: ""
        queryParams["request_id"] = shopBagBuilder.room?.requestId ?: ""
        queryParams["list_item_id"] = shopBagBuilder.room?.idStr ?: ""
        queryParams["source_page_type"] = "live"
        queryParams["is_ad"] = isAd
        queryParams["general_rec_source_group_id"] = shopBagBuilder.room?.idStr ?: ""
        val paramMap = shopBagBuilder.paramStore.paramMap as HashMap<String, Any>?
        if (paramMap != null) {
            val trackId = paramMap["track_id"]
            if (trackId != null) {
                // track_id is copied only when the store's map exists and holds a non-null value.
                queryParams["general_rec_source_track_id"] = trackId
            }
        }
        if (effectAdExtra != null) {
            queryParams["effect_ad_extra"] = effectAdExtra
        }

        val recContentId = shopBagBuilder.paramStore.get("rec_content_id")
        if (recContentId != null && recContentId.isNotEmpty()) {
            queryParams["rec_content_id"] = recContentId
        }
        val recContentType = shopBagBuilder.paramStore.get("rec_content_type")
        if (recContentType != null && recContentType.isNotEmpty()) {
            queryParams["rec_content_type"] = recContentType
        }

        if (roomParamMap != null) {
            queryParams.putAll(roomParamMap)
        }
        // Set after roomParamMap so the argument wins over a room value, though track_params from
        // params can still override it.
        queryParams["enter_from"] = enterFrom

        if (params != null && params["track_params"] != null) {
            queryParams.putAll(params["track_params"] as Map<String, Any?>)
        }
        // With the experiment on, an empty or literal "null" search_id falls back to
        // roomParamMap's value or to an empty string; for example a stored "null" with a room map
        // value of "123" becomes "123".
        if (SearchExperiment.isEnabled
            && ((searchId is String && searchId.isEmpty()) ||
                    "null" == searchId)
        ) {
            searchId = if (roomParamMap != null) {
                roomParamMap["search_id"] ?: ""
            } else {
                ""
            }
        }
        queryParams["search_id"] = searchId ?: ""

        if (SearchExperiment.isEnabled
            && ((searchResultId != null && searchResultId.isEmpty()) ||
                    "null" == searchResultId)
        ) {
            searchResultId = if (roomParamMap != null) {
                roomParamMap["search_result_id"] as String? ?: ""
            } else {
                ""
            }
        }
        queryParams["search_result_id"] = searchResultId ?: ""

        //增加search相关字段
        val searchParams = SearchServiceDelegate.getLogParamsFromSearch(
            profileSchemeRequester ?: "",
            null, "search_id", "search_result_id"
            , "search_entrance", "last_from_group_id", "search_keyword", "search_pre_product_id"
        )
        queryParams.putAll(searchParams)
        // The search service may supply its own search_result_id; a non-empty value resolved above
        // is written back so it wins.
        if (searchParams.containsKey("search_result_id")
            && !TextUtils.isEmpty(searchResultId)
        ) {
            queryParams["search_result_id"] = searchResultId ?: ""
        }
        // The inner-search and slide fields are added only when the store has them, so absent ones
        // are left out of track_params entirely.
        val isInnerSearch = shopBagBuilder.paramStore.get("param_search_is_inner")
        isInnerSearch?.let {
            queryParams["is_inner"] = it
        }
        val innerSearchId = shopBagBuilder.paramStore.get("param_inner_search_id")
        innerSearchId?.let {
            queryParams["inner_search_id"] = it
        }
        val rankInner = shopBagBuilder.paramStore.get("param_rank_inner")
        rankInner?.let {
            queryParams["rank_inner"] = it
        }
        val isSlide = shopBagBuilder.paramStore.get("param_is_slide")
        isSlide?.let {
            queryParams["is_slide"] = it
        }
        val slideRank = shopBagBuilder.paramStore.get("param_slide_rank")
        slideRank?.let {
            queryParams["slide_rank"] = it
        }
        //增加购物袋数量字段
        queryParams["bag_product_num"] = shopBagBuilder.bagProductNum

        // 增加打开购物袋的点击事件时间
        if (!isPreload) {
            // Preload URLs carry no start_click_time.
            queryParams["start_click_time"] = shopBagBuilder.startClickTime
        }

        // 增加流量来源埋点
        queryParams["traffic_source_list"] =
            TrafficSourceUtils.buildTrafficSourceList(
                1,
                roomParamMap?.get("traffic_source_list") as String?
            )
        // 0 when the presenter is reusing, otherwise 1.
        queryParams["is_first_click"] = if (shopBagBuilder.isReuse) 0 else 1
        if (roomParamMap != null) {
            roomParamMap["source_module"]?.let {
                queryParams["source_module"] = it
            }
        }
        // 增加 rcmd_info 参数
        shopBagBuilder.paramStore.get("ecom_live_rcmd_info")?.let {
            queryParams["ecom_live_rcmd_info"] = it
        }

        newUri.appendQueryParameter("track_params", queryParams.toJson())
        BtmTokens.appendSourceBtmToken(newUri, source)

        // Because builder and newUri are the same object, this string includes every parameter
        // appended above.
        val dynamicUrl =
            builder.build()
                .toString()

        // True only for a first, non-preload open with no lynx view in the list; every other case
        // forces both prefetch flags to 0. Example: isPreload false, isReuse false and lynxView
        // null keep dynamicUrl unchanged.
        val hasPreLoad = !isPreload && !shopBagBuilder.isReuse && shopBagBuilder.listView?.lynxView == null

        val originUrl = if (!hasPreLoad) {
            // 关闭 prefetch
            val scheme = UriProtector.parse(dynamicUrl)
                .removeQueryParam("enable_prefetch")
                .buildUpon()
                .appendQueryParameter("enable_prefetch", "0")
                .build()
            UriProtector.parse(scheme.toString())
                .removeQueryParam("enable_lynx_prefetch")
                .buildUpon()
                .appendQueryParameter("enable_lynx_prefetch", "0")
                .build().toString()
        } else {
            dynamicUrl
        }

        // postProcess sees the prefetch-adjusted URL; native_preload=1 is appended to its result
        // only when nativePreload is exactly true.
        val url = shopBagBuilder.postProcess(originUrl, isPreload)

        val newUrl = if (shopBagBuilder.nativePreload == true){
            UriProtector.parse(url)
                .buildUpon()
                .appendQueryParameter("native_preload", "1")
                .build().toString()
        } else {
            url
        }

        // use_pre_render=1 is set only when this is not a reused open and either preloading is
        // blocked or native preload is on; otherwise the parameter is removed. Example: isPreload
        // true, isPreloadBlocked false and nativePreload null remove it.
        return if ((!isPreload && shopBagBuilder.isReuse) || (!shopBagBuilder.isPreloadBlocked && shopBagBuilder.nativePreload != true)) {
            UriProtector.parse(newUrl)
                .removeQueryParam("use_pre_render")
                .buildUpon()
                .build().toString()
        } else {
            UriProtector.parse(newUrl)
                .removeQueryParam("use_pre_render")
                .buildUpon()
                .appendQueryParameter("use_pre_render", "1")
                .build().toString()
        }
    }
}
