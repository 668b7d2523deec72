/*
 * Builds and caches shopping-bag data per live room for a preview list. The flow runs in order:
 * preloadBagParams stores a room's merged parameters, requestBagAssemble combines them with the
 * configured base body and calls the assemble API, and preloadPreviewData records the outcome in
 * PreviewSessionState and in EcomCacheManager under "prerender_bag_assemble". getBagAssembleCached
 * serves that cache and refreshes in the background. getShopBag either delegates to it or runs a
 * separate path that caches under "shop_bag". For cached parameters to reach a request,
 * preloadBagParams must run first for the same room.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleApi
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleRequest
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ConfigTransToRequest
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.EcLiveShopListFullDataConfigBean
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 购物车预览展示服务
 *
 * 职责：
 * 1. 预览数据的请求与缓存
 * 2. 购物袋（shop_bag）请求
 */
object ShopBagPreviewService {

    /** 展示列表的全量数据配置 */
    private val shopListConfig: EcLiveShopListFullDataConfigBean? by lazy {
        // Read once on first access; later changes to the setting are not seen by this object.
        ShopListFullDataConfigSettings.getValue()
    }

    /** bag 请求参数缓存，key 为直播间标识 */
    private val bagParamsCache = HashMap<String, Map<String, Any?>>()

    // -----------------------------------------------------------------------
    // 预览数据请求
    // -----------------------------------------------------------------------

    /**
     * 预览数据预请求：解析并缓存请求参数，异常被忽略
     * @param roomId 直播间标识
     * @param paramsJson 请求参数 JSON
     */
    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun preloadBagParams(roomId: String, paramsJson: String) {
        // runCatching discards any exception, so a parse or merge failure leaves the room's
        // previous cache entry in place.
        runCatching {
            val params: HashMap<String, Any>? = JsonMapUtils.parseMap(paramsJson)
            // If params are empty or roomId is empty, nothing is written and any older entry for
            // the room stays.
            if (!params.isNullOrEmpty() && roomId.isNotEmpty()) {
                val transToRequests: List<ConfigTransToRequest>? = shopListConfig?.configTransToRequest?.let {
                    try {
                        val gson = JsonMapUtils.getGson()
                        // Both branches describe the same List<ConfigTransToRequest> type, and the
                        // setting only picks how it is built.
                        val type: Type = if (GsonTypeSettings.getConfig()?.useKType == true) {
                            typeOf<List<ConfigTransToRequest>>().javaType
                        } else {
                            object : TypeToken<List<ConfigTransToRequest>>() {}.type
                        }
                        // The safe cast turns a result that is not a list into null instead of
                        // throwing.
                        gson.fromJson<Any?>(it, type) as? List<ConfigTransToRequest>
                    } catch (e: s) {
                        null
                    }
                }
                val merged: Map<String, Any?>? = BagParamsMerger.merge(transToRequests, params)
                // A null merge still overwrites the entry, with an empty map. The copy is
                // read-only.
                bagParamsCache[roomId] = mutableMapOf<String, Any?>()
                    .apply { if (merged != null) putAll(merged) }
                    .toMap()
            }
        }
    }

    /**
     * 请求购物车列表数据
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun requestBagAssemble(
        roomId: String,
        paramsJson: String,
        extra: HashMap<String, String>?,
        eventType: RequestScene
    ): String {
        // 1. 访问配置中的原始请求体 JSON 文本，并转换为 Map
        val params: HashMap<String, Any>? = shopListConfig?.originRequestBody?.let {
            // A missing config or body leaves params null, so the request starts from an empty
            // map.
            JsonMapUtils.parseMap(it)
        }
        // 2. 预请求时保存的参数
        val cached = bagParamsCache[roomId]
        val requestParams = mutableMapOf<String, Any?>()
        if (params != null) {
            requestParams.putAll(params)
        }
        // 3. 按配置把保存的参数转换为请求参数
        val transToRequests: List<ConfigTransToRequest>? = shopListConfig?.configTransToRequest?.let {
            try {
                val gson = JsonMapUtils.getGson()
                val type: Type = if (GsonTypeSettings.getConfig()?.useKType == true) {
                    typeOf<List<ConfigTransToRequest>>().javaType
                } else {
                    object : TypeToken<List<ConfigTransToRequest>>() {}.type
                }
                GsonProtectorUtils.fromJson(gson, it, type) as? List<ConfigTransToRequest>
            } catch (e: s) {
                null
            }
        }
        // These values are put after the base body, so they override it on equal keys. For
        // example, base {"a":1} merged with {"a":2} sends "a"=2.
        val merged: Map<String, Any?>? = BagParamsMerger.merge(transToRequests, cached)
        if (merged != null) {
            requestParams.putAll(merged)
        }
        // 4. URL 路径处理
        val path = LiveDispersionHelper.getUrlPath(roomId, "/aweme/v2/oec/live/bag/assemble").removePrefix("/")
        // 5. 流量来源列表
        val privateParams = JsonMapUtils.toJson(
            TrafficSourceUtils.createTrafficSource(1, extra?.get("traffic_source_list"))
        )
        // 6. 事件类型推导
        val eventTypeValue = when (eventType) {
            // ROOM_ENTER maps to 1 and MESSAGE_REFRESH to 2. Every other scene sends 0.
            RequestScene.ROOM_ENTER -> 1
            RequestScene.MESSAGE_REFRESH -> 2
            else -> 0
        }
        // No try block here, so API exceptions reach the caller. A null response yields "",
        // otherwise the JSON form.
        return BagAssembleApi.getBagAssemble(
            path,
            BagAssembleRequest(
                "client",
                true,
                null,
                roomId,
                paramsJson,
                privateParams,
                requestParams,
                eventTypeValue
            )
        )?.let {
            JsonMapUtils.toJson(it)
        } ?: ""
    }

    /**
     * 预请求购物车数据
     */
    @JvmStatic
    suspend fun preloadPreviewData(
        roomId: String,
        paramsJson: String,
        extra: HashMap<String, String>?,
        eventType: RequestScene,
        forceRefresh: Boolean,
        startRequest: Long,
        callback: ((String?) -> Unit)?
    ) {
        // 1. 当前场次的预览状态重置
        if (roomId != "0" && PreviewSessionState.currentRoomId.toString() == roomId) {
            PreviewSessionState.lastResult = null
            PreviewSessionState.cached = false
            PreviewSessionState.stale = false
        }
        // 2. 记录开始请求时间，请求购物车数据
        val startTime: Long = System.currentTimeMillis()

        val result: String = try {
            // The event is reported before the request, so it fires even when the request then
            // throws.
            EcommerceEventReporter.report(ShopBagCheckPidEvent.REQUEST_PREVIEW_ASSEMBLE_SUCCESS, roomId)
            requestBagAssemble(roomId, paramsJson, extra, eventType)
        } catch (e: Exception) {
            // A failure keeps its error state and is not written to the cache.
            PreviewSessionState.updateState(roomId, e.message, true, false)
            callback?.invoke("")
            return
        }

        // 3. 记录请求耗时
        val requestTime = System.currentTimeMillis()

        // An empty result updates the state but writes no cache, so an older cached value for the
        // room survives.
        if (result.isEmpty()) {
            PreviewSessionState.updateState(roomId, "", false, true)
            callback?.invoke(result)
            return
        }

        // 4. 更新预览状态，并缓存
        withContext(FastMainDispatchers.defaultDispatcher) {
            // The state update runs on FastMainDispatchers.defaultDispatcher. Caching and the
            // callback continue after it returns.
            PreviewSessionState.updateState(roomId, result, false, false)
        }
        // Only a non-empty result reaches this point, so a later cache check never hits on "".
        EcomCacheManager.setCachedValue("prerender_bag_assemble", roomId, result)
        // The room's "product_update" entry is cleared to "" each time a new result is cached.
        EcomCacheManager.setCachedValue("product_update", roomId, "")

        // 5. 记录各阶段耗时
        if (forceRefresh && startRequest > 0) {
            val endTime: Long = System.currentTimeMillis()
            JsonEventParams.logEvent("rd_tiktokec_preview_data_duration", *arrayOf<Pair<String, Any?>>(
                "start_duration" to (startTime - startRequest),
                "request_duration" to (requestTime - startTime),
                "cache_duration" to (endTime - requestTime),
                "total_duration" to (endTime - startRequest)
            ))
        }
        // 6. 结束请求，回调结果
        callback?.invoke(result)
    }

    /**
     * 请求购物车列表数据，优先使用预请求缓存
     * @param roomId 直播间标识
     * @param sourceId 请求参数
     * @param forceRequest 强制请求，不使用缓存
     * @param forceRefresh 是否上报缓存命中和耗时
     * @param startRequest 请求开始时间
     * @param eventType 事件类型
     * @param callback 回调
     * @param extra 扩展查询参数
     * @return 购物车数据，无数据时为空字符串
     */
    suspend fun getBagAssembleCached(
        roomId: String?,
        sourceId: String?,
        forceRequest: Boolean,
        forceRefresh: Boolean,
        startRequest: Long,
        eventType: RequestScene,
        callback: ((String?) -> Unit)?,
        extra: HashMap<String, String>?
    ): String {
        // 1. 直播间标识与请求参数不可为空
        if (roomId.isNullOrBlank()) {
            // Early returns here skip the callback.
            return ""
        }
        if (sourceId.isNullOrEmpty()) {
            return ""
        }
        // 2. 判断缓存，命中时后台刷新并直接返回缓存
        if (!forceRequest || forceRefresh) {
            // The cache is read when not forced, or when forceRefresh needs it for the has_cached
            // log. With forceRequest true and forceRefresh false it is not read at all.
            val cacheValue = EcomCacheManager.getCachedValue("prerender_bag_assemble", roomId)
            if (forceRefresh) {
                JsonEventParams.logEvent("rd_tiktokec_preview_data_check", *arrayOf("has_cached" to if (cacheValue != null) 1 else 0))
            }
            if (cacheValue != null && !forceRequest) {
                // On a hit the caller gets the cached value now, while the callback later receives
                // the refreshed result from this separate scope.
                CoroutineScope(BackgroundDispatchers.io).launch {
                    preloadPreviewData(roomId, sourceId, extra, eventType, forceRefresh, startRequest, callback)
                }
                return cacheValue
            }
        }

        // 3. 请求刷新
        preloadPreviewData(roomId, sourceId, extra, eventType, forceRefresh, startRequest, callback)
        // Read back from the cache, so a failed or empty refresh returns an earlier cached value
        // if one exists, else "".
        return EcomCacheManager.getCachedValue("prerender_bag_assemble", roomId) ?: ""
    }

    // -----------------------------------------------------------------------
    // 购物袋请求
    // -----------------------------------------------------------------------

    /**
     * 请求购物袋数据；开关开启时改走 [getBagAssembleCached]
     */
    suspend fun getShopBag(
        owner: RequestOwner,
        roomId: String?,
        sourceId: String?,
        forceRequest: Boolean,
        forceRefresh: Boolean,
        startRequest: Long,
        eventType: RequestScene,
        callback: ((String?) -> Unit)?,
        extra: HashMap<String, String>?
    ): String {
        // When the value under "ttec_us_shop_bag_list_final" is above zero, the whole call is
        // delegated, and owner is not used.
        if (SettingsManager.LIZLLL().LJ("ttec_us_shop_bag_list_final", 0) > 0) {
            return getBagAssembleCached(roomId, sourceId, forceRequest, forceRefresh, startRequest, eventType, callback, extra)
        }
        // 1. 直播间标识与请求参数不可为空
        if (roomId.isNullOrBlank()) {
            return ""
        }
        if (sourceId.isNullOrEmpty()) {
            return ""
        }
        // 2. 判断缓存，命中时直接回调并返回
        if (!forceRequest || forceRefresh) {
            val shopBag = EcomCacheManager.getCachedValue("shop_bag", roomId)
            if (forceRefresh) {
                JsonEventParams.logEvent("rd_tiktokec_preview_data_check", *arrayOf("has_cached" to if (shopBag != null) 1 else 0))
            }
            // Unlike getBagAssembleCached, a hit invokes the callback at once with the cached
            // value and starts no background refresh.
            if (!forceRequest && shopBag != null) {
                callback?.invoke(shopBag)
                return shopBag
            }
        }
        // 3. 当前场次的预览状态重置
        if (roomId != "0" && PreviewSessionState.currentRoomId.toString() == roomId) {
            PreviewSessionState.lastResult = null
            PreviewSessionState.cached = false
            PreviewSessionState.stale = false
        }
        // 4. 记录开始请求时间，请求购物袋数据
        val startTime: Long = System.currentTimeMillis()

        // On this path the callback is not invoked for an exception or for missing data, only for
        // a successful result.
        val response = try {
            EcommerceEventReporter.report(ShopBagCheckPidEvent.REQUEST_PREVIEW_ASSEMBLE_SUCCESS, roomId)
            val dispersionInfo: DispersionInfo = LiveDispersionHelper.getDispersionInfo(2, roomId)
            ShopBagRequester.request(
                owner,
                roomId,
                dispersionInfo,
                { roomId },
                { ShopBagApi.fetchShopBag(roomId, sourceId, false, eventType) }
            )
        } catch (e: Exception) {
            PreviewSessionState.updateState(roomId, e.message, true, false)
            return ""
        }

        // 5. 记录请求耗时
        val requestTime = System.currentTimeMillis()

        // A missing response, body or data counts as empty.
        val data = response?.body?.data
        if (data == null) {
            PreviewSessionState.updateState(roomId, "", false, true)
            return ""
        }

        // 6. 转换为 JSON 数据
        val result: String = withContext(FastMainDispatchers.defaultDispatcher) {
            // If toJson yields null, the call returns "" and writes no cache.
            JsonMapUtils.toJson(data)
        } ?: return ""

        // 7. 缓存结果
        EcomCacheManager.setCachedValue("shop_bag", roomId, result)
        EcomCacheManager.setCachedValue("product_update", roomId, "")

        // 8. 记录各阶段耗时
        if (forceRefresh && startRequest > 0) {
            val endTime: Long = System.currentTimeMillis()
            JsonEventParams.logEvent("rd_tiktokec_preview_data_duration", *arrayOf<Pair<String, Any?>>(
                "start_duration" to (startTime - startRequest),
                "request_duration" to (requestTime - startTime),
                "cache_duration" to (endTime - requestTime),
                "total_duration" to (endTime - startRequest)
            ))
        }
        // 9. 回调结果并返回
        callback?.invoke(result)
        return result
    }
}
