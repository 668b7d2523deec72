package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.CreatorProductListLynxConfigSettings
import kotlin.Pair
import kotlin.jvm.internal.AFwS305S0000000_25
import kotlin.jvm.internal.AwS658S0100000_29

object ShopBagLauncher {

    val scope = CoroutineScopeFactory.create(CoroutineContextUtils.plus(DispatcherProvider.get(), DispatcherHolder.main))

    fun launch(
        context: Context,
        room: Room?,
        clickTime: Long,
        stage: LiveStage,
        queryItems: Map<String, Any?>?,
        sessionKey: String?
    ) {
        val config = BagListOptConfigHolder.getConfig()
        val pageId = room?.idStr
        // The room counts as a first entry until its id has been recorded
        val isFirstEntry = pageId != null && !AnchorShopBagManager.pageKeys.contains(pageId)
        val schema = sessionKey ?: CreatorProductListLynxConfigSettings.getSchema()
        val isLiveRoom = stage == LiveStage.DURING_LIVE
        val forceEnter = isLiveRoom && config.crossPageReuseEnabled && AnchorShopBagManager.isSchemaPrepared(schema)

        val url = buildUrl(room, sessionKey, queryItems, stage, true, isFirstEntry, clickTime, forceEnter)

        if (config.preRenderEnabled && AnchorShopBagManager.preRenderedView == null) {
            AnchorShopBagManager.preloadConfig?.let {
                SparkManager.releaseCache(it.key)
            }
            AnchorShopBagManager.preloadConfig = null
        }

        val userId = room?.owner?.id?.toString()
        if (isLiveRoom && config.nativePrefetchEnabled && !pageId.isNullOrEmpty() && !userId.isNullOrEmpty()) {
            CoroutineLauncher4.launch(scope, null, null, PrefetchAssembleOnOpen(pageId, userId, queryItems, null), 3)
        }

        AnchorShopBagManager.shopClickTime = clickTime

        val sparkContext = SparkContext()
        sparkContext.LJJLIIIJL(url)
        sparkContext.LJJJJLL(KitViewCleaner(sparkContext.containerId))
        KitViewFactory(context, sparkContext).open()
        room?.idStr?.let {
            AnchorShopBagManager.pageKeys.add(it)
        }
    }

    fun buildUrl(
        room: Room?,
        schema: String?,
        queryItems: Map<String, Any?>?,
        stage: LiveStage,
        isFirstEntry: Boolean,
        canReuse: Boolean,
        clickTime: Long,
        forceEnter: Boolean
    ): String {
        val template = schema ?: CreatorProductListLynxConfigSettings.getSchema()
        val builder = UrlParamsBuilder(template, ParamsHook(this))
        val config = BagListOptConfigHolder.getConfig()
        val pageId = room?.idStr
        val useNewFlow = (config.reuseEnabled || config.nativePrefetchEnabled || config.crossPageReuseEnabled || config.preloadEnabled || config.fcpEnabled) && stage == LiveStage.DURING_LIVE
        val useQpskyFlow = config.crossPageReuseEnabled && stage == LiveStage.BEFORE_LIVE

        if (isFirstEntry) {
            builder.addParam("returning_from_billboard", "0")
            if (clickTime > 0L) {
                builder.addParam("shopping_list_datas", JsonUtils3.toJson(
                    MapUtils4.mapOf(Pair("start_click_time", clickTime))
                ))
            }
        }

        if (useNewFlow) {
            builder.addParam("target_handler", "ecom,webcast")
            builder.addParam("business_from", "ecom")
            if (!pageId.isNullOrEmpty()) {
                builder.addParam("room_id", pageId)
            }
            builder.addParam("spark_perf_biz", "ec_anchor_shop_bag_biz")
            if (isFirstEntry) {
                builder.addParam("enable_lite_mode", "1")
            }
            if (config.reuseEnabled) {
                builder.addParam("use_mutable_context", "1")
                if (isFirstEntry) {
                    builder.addParam("use_reuse", "1")
                }
            }

            if (isFirstEntry && config.crossPageReuseEnabled) {
                val service = pluggableSpi(IUserService::class.java)
                val cachedPageId = service?.currentUserID
                if (!cachedPageId.isNullOrEmpty()) {
                    val pageId2 = builder.queryMap
                    val currentUserId = pageId2?.get("user_id")?.let { values ->
                        ListUtils10.firstOrNull(values)
                    }
                    if (currentUserId.isNullOrEmpty()) {
                        builder.addParam("user_id", cachedPageId)
                    }
                }
            }

            if (isFirstEntry) {
                builder.addParam("use_client_request", if (config.nativePrefetchEnabled) "1" else "0")
                if (config.preRenderEnabled && !forceEnter) {
                    builder.addParam("use_pre_render", if (canReuse) "1" else "0")
                }
                if (forceEnter) {
                    builder.addParam("is_reuse_before_live", "1")
                }
            } else {
                builder.addParam("native_preload", "1")
                builder.addParam("use_pre_render", if (config.preRenderEnabled) "1" else "0")
            }

            if (!pageId.isNullOrEmpty()) {
                val shopBagJson = JsonUtils3.toJson(ListUtils9.listOf(
                    MapUtils5.mapOf(Pair("scene", "anchor_live_bag_assemble"), Pair("key", pageId)),
                    MapUtils5.mapOf(Pair("scene", "anchor_shop_bag"), Pair("key", pageId))
                ))
                builder.addParam("lru_cache_init", shopBagJson)
            }
        }

        if (useQpskyFlow) {
            val service = pluggableSpi(IUserService::class.java)
            val cachedPageId2 = service?.currentUserID
            if (!cachedPageId2.isNullOrEmpty()) {
                val currentUserId = builder.queryMap
                val currentUserId2 = currentUserId?.get("user_id")?.let { values ->
                    ListUtils10.firstOrNull(values)
                }
                if (currentUserId2.isNullOrEmpty()) {
                    builder.addParam("user_id", cachedPageId2)
                }
            }

            builder.addParam("spark_perf_biz", "ec_anchor_shop_bag_biz")
            builder.addParam("use_mutable_context", "1")
            builder.addParam("enable_lite_mode", "1")
            builder.addParam("use_pre_render", "0")
            builder.addParam("use_client_request", "0")

            if (config.reuseEnabled) {
                builder.addParam("use_reuse", "1")
            }
        }

        if (queryItems != null) {
            for ((key, value) in queryItems) {
                if (key.length > 0) {
                    val data2 = value?.toString() ?: ""
                    builder.addParam(key, data2)
                }
            }
        }

        // Rebuild the URL from the collected query parameters, falling back to the original on failure
        val baseUri = builder.baseUri
        return if (baseUri == null) {
            builder.originalUrl
        } else {
            val queryItems2 = builder.queryMap
            if (queryItems2 == null) {
                builder.originalUrl
            } else {
                try {
                    val queryBuilder = baseUri.buildUpon().query(null)
                    for ((key, value) in queryItems2) {
                        for (v in value) {
                            queryBuilder.appendQueryParameter(key, v)
                        }
                    }
                    queryBuilder.build().toString()
                } catch (t: Throwable) {
                    builder.originalUrl
                }
            }
        }
    }

    @JvmStatic
    fun filterParams(queryItems: Map<String, Any?>?): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["traffic_source_list"] = JsonUtils3.toJson(TrafficSourceFactory.create(1, null))

        val acceptedParams = ArrayUtils.toSet(arrayOf("page_size", "page", "sort", "filters", "full_data", "condition_voucher_type_id", "kol_id"))
        queryItems?.let {
            for ((key, value) in it.entries) {
                if (key in acceptedParams) {
                    val data = value?.toString() ?: ""
                    result[key] = data
                }
            }
        }

        return result
    }

    fun preloadShopBag(room: Room?, preloadKey: String?) {
        val finalSchema = buildUrl(room, preloadKey, null, LiveStage.DURING_LIVE, false, true, 0L, false)
        val config = BagListOptConfigHolder.getConfig()
        val prefillCallback = AwS658S0100000_29(config, 21)
        val preloadParams = SparkPreloadParams().apply {
            skipUpdate = true
            key = "ec_anchor_shop_bag_biz"
            level = 1
            paramsProvider = AFwS305S0000000_25.`get$arr$`(59)
            prefillData = prefillCallback
        }
        AnchorShopBagManager.preloadConfig = preloadParams
        val sparkManager = SparkManagerInstance.instance
        SparkManager.preloadWithParams(preloadParams, false)
        if (finalSchema.length > 0) {
            sparkManager.preloadWithKey(finalSchema, "ec_anchor_shop_bag_biz", enableReuse = false)
        }
    }
}
