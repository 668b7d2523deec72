/*
 * Builds the request for a shop mall feed fetch from inside a cancellable continuation, hands it
 * to a delivery call, and then suspends until the channel closes. Diversion parameters are chosen
 * first, based on the trigger and the chunk state. A REFRESH chunk starts from
 * MallRequestParams.buildRefreshParams, layers exposure and request dynamic params on top, and
 * calls repository.fetchAndDeliver. Every other chunk state assembles its request field by field
 * and passes it to MallRequestCoroutine. Both paths receive the same continuation receiver and
 * onResult callback.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.n
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider

/**
 * The receiver is passed to the delivery calls as this@ShopMallRequestContinuation, and onResult
 * is forwarded unchanged to whichever delivery path runs.
 */
internal suspend fun CancellableCont<FetchResult3>.ShopMallRequestContinuation(
    repository: ShopMallRepository,
    container: ContainerController,
    cacheStore: CacheStore4,
    requestConfig: CoroutineScopeHolder3,
    chunkState: ChunkState,
    onResult: (FetchResult3) -> Unit
) {

    val diversionParams: String
    val trigger = requestConfig.trigger
    // Triggers other than first_fetch and error_retry reuse the repository's load-more diversion
    // only when all four conditions hold. For example, a LOAD_MORE chunk whose saved tabId differs
    // from requestConfig.tabId gets an empty string.
    if (trigger != "first_fetch" && requestConfig.trigger != "error_retry") {
        val loadMoreParams = repository.loadMoreParams
        if (chunkState == ChunkState.LOAD_MORE && repository.diversionEnabled.value && loadMoreParams != null && loadMoreParams.tabId == requestConfig.tabId) {
            diversionParams = loadMoreParams.diversionParams
        } else {
            diversionParams = ""
        }
    } else {
        // For first_fetch and error_retry the saved value from getDiversionParams is used, with
        // null turned into an empty string, so diversionParams is never null.
        val savedDiversion = getDiversionParams()
        diversionParams = savedDiversion ?: ""
    }

    // Only REFRESH builds on the shared refresh parameters; every other chunk state, LOAD_MORE
    // included, takes the else branch.
    if (chunkState == ChunkState.REFRESH) {
        val mallEntrance = currentMallEntrance
        val mallTabConfig = repository.viewModel.globalContext

        var requestJson = MallRequestParams.buildRefreshParams(diversionParams, mallEntrance?.extraInfo, getPreviousPage(), requestConfig, mallTabConfig);

        // ref stays empty on first_fetch and is later passed to DynamicVerifier.verify, so the
        // verifier sees whatever exposure params were merged.
        val ref: ObjectRef<Map<String, Any?>?> = ObjectRef()
        if (requestConfig.trigger != "first_fetch") {
            val exposureDynamicJson = MallExposureParams.getDynamicParams(chunkState, requestConfig.tabId)
            ref.element = exposureDynamicJson
            DsaLogger.logPerf("dynamic_params_method", "NaInjectedDynamicParams")
            val dynamicJson = requestJson
            // Entries with an empty key or a null value are skipped, and each remaining entry goes
            // through LJJ on the JSON built by buildRefreshParams.
            for (entry in ref.element!!.entries) {

                val key = entry.key
                val value = entry.value;
                if (!TextUtils.isEmpty(key) && value != null) {
                    dynamicJson.LJJ(key, JsonConverter.toJsonElement(value));
                }
            }

            DsaLogger.logPerf("dynamic_params_method", "getDynamicParamsFromNa")
        }

        // Only the fetch trigger merges requestConfig.params, and unlike the exposure loop these
        // entries are not filtered for empty keys or null values.
        if (requestConfig.trigger == "fetch") {
            val anchor = requestConfig
            val isVerify = anchor.params == null
            // Dynamic params carried by the request are merged as they are
            val dynamicParams = anchor.params
            if (dynamicParams != null) {
                for (entry in dynamicParams.entries) {
                    requestJson.LJJ(entry.key, JsonConverter.toJsonElement(entry.value))
                }
            }
            // Verification runs only when requestConfig.params was null when read above.
            if (isVerify) {
                DynamicVerifier.verify(
                    ref.element,
                    anchor.params,
                    anchor
                )
            }
        }

        // The finished requestJson, the continuation and onResult all go to
        // repository.fetchAndDeliver.
        repository.fetchAndDeliver(container, chunkState, requestConfig, cacheStore, requestJson, this@ShopMallRequestContinuation, onResult)
    } else {
        val afterDiversion = diversionParams
        val mallEntrance2 = currentMallEntrance
        val mallTabConfig2 = repository.viewModel.globalContext
        DsaLogger.logPerf(
            "MixMall",
            "request params: loadMore: dynamic: " + requestConfig.params
        )
        val parsedTabId: Int
        // A null tabId or any exception from parsing yields 0, so "12" becomes 12 and "abc"
        // becomes 0.
        parsedTabId = try {
            val str = requestConfig.tabId
            if (str != null) CastIntegerProtector.parseInt(str) else 0
        } catch (e: Exception) {
            0
        }
        val requestJson2 = n()
        requestJson2.LJJII("page_name", "mall")
        requestJson2.LJJII("scene", "ttmall_homepage")
        requestJson2.LJJIFFI(parsedTabId, "tab_id")
        requestJson2.LJJIFFI(DevicePixelRatio.current(), "pixel_ratio")
        // A null compliance value is sent as an empty string rather than omitted.
        var cmplEnc = ComplianceServiceProvider.getComplianceSettingsService().getCmplEnc()
        if (cmplEnc == null) cmplEnc = ""
        requestJson2.LJJII("cmpl_enc", cmplEnc)
        // img_prefetch is true whenever the experiment value converts to a nonzero int.
        requestJson2.LJJI(ExperimentSetting4356.value.toInt() != 0, "img_prefetch")
        if (EcArchRevertSettingsHolder.isRevertEnabled()) {
            requestJson2.LJJII("gaid", GaidProvider.getGaid(false))
        }
        requestJson2.LJJII("diversion_params", afterDiversion)
        requestJson2.LJJII("mall_extra_info", mallEntrance2?.extraInfo)
        requestJson2.LJJII("previous_page", getPreviousPage())
        // The sticky diversion config and both session ids are added together, and only when
        // ExperimentSetting4365 is true.
        if (ExperimentSetting4365.value) {
            requestJson2.LJJII(
                "sticky_diversion_config",
                StickyDiversionHolder.getStickyConfigString(true)
            )
            requestJson2.LJJII("app_session_id", ShopConstants2.primaryKey)
            requestJson2.LJJII("shoptab_session_id", ShopConstants2.shopTabSessionId)
        }
        // Pad devices (isPadDevice == 1) use the configured loadMoreSize, falling back to 30 when
        // it is null, so a configured 20 gives 20; all other devices use 10.
        val pageSize = if (EcShopPadConfigHolder.isPadDevice == 1) {
            val loadMoreSize = EcShopPadConfigHolder.getConfig().loadMoreSize
            loadMoreSize?.toInt() ?: 30
        } else {
            10
        }
        requestJson2.LJJIFFI(pageSize, "size")
        requestJson2.LJJI(false, "with_tab")
        requestJson2.LJJIFFI(requestConfig.cursor, "cursor")
        if (ExperimentSetting4358.value) {
            requestJson2.LJJII("client_rt_feats", MallRequestParams.getRealTimeFeatures())
        }
        if (!TextUtils.isEmpty(requestConfig.sessionId)) {
            var sessionId = requestConfig.sessionId
            if (sessionId == null) {
                sessionId = ""
            }
            requestJson2.LJJII("session_id", sessionId)
        }
        val clientParamsJson = MallRequestParams.buildClientParams()
        // Tracking params are filtered like the other maps but are nested under client_params
        // rather than merged at the top level.
        val trackingParams = requestConfig.trackingParams
        if (trackingParams != null) {
            for (entry2 in trackingParams.entries) {
                val key2 = entry2.key
                val value2 = entry2.value
                if (!TextUtils.isEmpty(key2) && value2 != null) {
                    clientParamsJson.LJJ(key2, JsonConverter.toJsonElement(value2))
                }
            }
        }
        requestJson2.LJJ("client_params", clientParamsJson)
        val geckoConfig = GeckoConfigManager.latestConfig()
        val geckoParams = geckoConfig?.params
        // gecko_params is added only when conversion of the latest Gecko params produces a
        // non-null element.
        val param_retry_count = JsonConverter.toJsonElement(geckoParams)
        if (param_retry_count != null) {
            requestJson2.LJJ("gecko_params", param_retry_count)
        }
        val tabbarStyle = mallTabConfig2?.getData(
            "tabbar_style_info",
            StorageScope.NATIVE,
            MapUtils5.emptyMap()
        )
        // Data that is not a map reaches normalizeNumbers as null, and tabbar_style_info is added
        // only when that call returns non-null.
        val tabbarStyleInfo = MallRequestParams.normalizeNumbers(tabbarStyle as? Map<String, Any?>)
        if (tabbarStyleInfo != null) {
            requestJson2.LJJ("tabbar_style_info", JsonConverter.toJsonElement(tabbarStyleInfo))
        }
        DsaLogger.logPerf(
            "MixMall",
            "request params: loadMore: origin native: $requestJson2"
        )
        val shopTabParams = n()
        val positionObj =
            mallTabConfig2?.getData("mall_tab_position", StorageScope.NATIVE, MapUtils5.emptyMap())
        // The as? Int casts mean a stored position or index of any other type is passed to LJJIFFI
        // as null.
        shopTabParams.LJJIFFI(positionObj as? Int, "position")
        val indexObj =
            mallTabConfig2?.getData("mall_tab_index", StorageScope.NATIVE, MapUtils5.emptyMap())
        shopTabParams.LJJIFFI(indexObj as? Int, "index")
        requestJson2.LJJ("shop_tab_params", shopTabParams)
        DsaLogger.logPerf(
            "MixMall",
            "request params: loadMore: append extra: $requestJson2"
        )
        // Extras are applied after all fixed fields, and the dynamic params after extras, so these
        // two loops are the last to go through LJJ for a given key.
        val extra = requestConfig.extras
        if (extra != null) {
            for (entry3 in extra.entries) {
                val key3 = entry3.key
                val value3 = entry3.value
                if (!TextUtils.isEmpty(key3) && value3 != null) {
                    requestJson2.LJJ(key3, JsonConverter.toJsonElement(value3))
                }
            }
        }
        // Unlike REFRESH, this path fetches exposure dynamic params on every trigger, and
        // dynamicRef carries them on to MallRequestCoroutine.
        val dynamicRef: ObjectRef<Map<String, Any?>?> = ObjectRef()
        val dynamicJson2 = MallExposureParams.getDynamicParams(chunkState, requestConfig.tabId)
        dynamicRef.element = dynamicJson2
        for (entry4 in dynamicJson2.entries) {
            val key4 = entry4.key
            val value4 = entry4.value
            if (!TextUtils.isEmpty(key4) && value4 != null) {
                requestJson2.LJJ(key4, JsonConverter.toJsonElement(value4))
            }
        }
        val anchor = requestConfig
        // The params == null flag plays the same role as isVerify on the REFRESH path, and invoke
        // runs the coroutine straight away with the built request.
        MallRequestCoroutine(
            anchor, anchor.params == null, dynamicRef, repository, container, chunkState, cacheStore, requestJson2, this@ShopMallRequestContinuation,
            onResult, null
        ).invoke()
    }

    // Suspend until the channel is closed
    ChannelCloseAwaiter.awaitClose(this) { }
}
