/*
 * Turns an e-commerce search request into key/value maps for sending. buildHeaders and buildParams
 * read an EcSearchRequestParam, while buildPhotoSearchParams reads a PhotoSearchData2 plus the
 * section cursor of a SearchRequest2. Each call builds a fresh mutable map, and most optional
 * fields are written only when non-null, so their keys are left out rather than mapped to null. A
 * later write to the same key replaces an earlier one, so the order of the puts decides which
 * value wins when keys collide.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

object SearchRequestParams3 {

    /**
     * Produces at most two headers. Example: apiVersion "2", vertical search enabled and keyword
     * "shoes" give {x-api-version=2, x-search-keyword=shoes}. An empty keyword or the flag turned
     * off leaves only x-api-version, and a null apiVersion leaves that out too. No stored value is
     * null, which ShopSearchDataSource.buildHeaders relies on when it calls toString on each
     * value.
     */
    fun buildHeaders(params: EcSearchRequestParam): Map<String, Any?> {
        val headers = mutableMapOf<String, Any?>()
        params.apiVersion?.let { headers["x-api-version"] = it }
        if (EcomApiLifecycleManager.verticalSearchEnabled && params.keyword.isNotEmpty()) {
            headers["x-search-keyword"] = params.keyword
        }
        return headers
    }

    /**
     * The base keys from device_level through query_correct_type are written unconditionally. Each
     * key after them is added only when its field is present.
     */
    fun buildParams(params: EcSearchRequestParam): Map<String, Any?> {
        val queryParams = mutableMapOf<String, Any?>()
        queryParams["device_level"] = DeviceLevelUtil.deviceLevel()
        // Falls back to "tiktok_ecom", the same default that
        // ShopSearchDataSource.createRequestTask uses.
        queryParams["search_channel"] = params.searchChannel ?: "tiktok_ecom"
        queryParams["cursor"] = params.cursor
        queryParams["section_cursor"] = params.sectionCursor
        queryParams["keyword"] = params.keyword
        queryParams["enter_from"] = params.enterFrom
        queryParams["count"] = params.count
        queryParams["hot_search"] = params.hotSearch
        queryParams["search_id"] = params.searchId
        params.lastSearchId?.let { queryParams["last_search_id"] = it }
        queryParams["source"] = params.source
        queryParams["search_source"] = params.searchSource
        queryParams["query_correct_type"] = params.correctType
        // A filter counts as active only if one exists and it is not the default option. A null
        // filter or a default option gives 0, and anything else gives 1. filter_by and sort_type
        // also fall back to 0 when there is no filter.
        queryParams["is_filter_search"] = if (params.filterOption != null &&
            !params.filterOption.isDefaultOption()
        ) 1 else 0
        queryParams["filter_by"] = params.filterOption?.filterBy ?: 0
        queryParams["sort_type"] = params.filterOption?.sortType ?: 0
        // These entries are merged after the base keys, so an entry named like cursor would
        // replace that key. Keys written later still override these entries.
        params.filterOption?.activityToFieldMap()?.let { queryParams.putAll(it) }
        params.searchContext?.let { queryParams["search_context"] = it }
        params.sugTagText?.let { queryParams["sug_tag_text"] = it }
        params.sugType?.let { queryParams["sug_type"] = it }
        params.sugQueryState?.let { queryParams["sug_query_state"] = it }
        params.sugCreatorId?.let { queryParams["sug_creator_id"] = it }
        params.attachProducts?.let { queryParams["attach_products"] = it }
        params.trafficSourceList?.let { queryParams["traffic_source_list"] = it }
        params.cmplEnc?.let { queryParams["cmpl_enc"] = it }
        params.originIsMallTab?.let { queryParams["origin_is_mall_tab"] = it }
        params.ecSearchSessionId?.let { queryParams["ec_search_session_id"] = it }
        params.sugShopId?.let { queryParams["sug_shop_id"] = it }
        params.userRtActs?.let { queryParams["user_rt_acts"] = it }
        params.searchSessionId?.let { queryParams["search_session_id"] = it }
        params.userActions?.let { queryParams["ecom_user_actions"] = it }
        // This key is camelCase, while buildPhotoSearchParams uses pass_through_params.
        params.passThroughParams?.let { queryParams["passThroughParams"] = it }
        // An empty extra map is skipped. A non-empty one overrides any earlier key it repeats, and
        // the keys set after it override it in turn.
        params.searchExtraRequestParams?.let {
            if (it.isNotEmpty()) {
                queryParams.putAll(it)
            }
        }
        params.endToEndSearchSessionId?.let { queryParams["end_to_end_search_session_id"] = it }
        params.useNewFilterArch?.let { queryParams["use_new_filter_arch"] = it }
        params.newUserExtraInfo?.let { queryParams["new_user_extra_info_list"] = it }
        params.nineSearchProductId?.let { queryParams["top_product_id"] = it }
        params.searchKeywordStrategy?.let { queryParams["search_keyword_strategy"] = it }
        params.enterFromSecond?.let { queryParams["enter_from_second"] = it }
        params.trafficDiversionInfo?.let { queryParams["traffic_diversion_info"] = it }
        params.bcmChain?.let { queryParams["bcm_chain"] = it }
        params.rootEnterFromType?.let { queryParams["root_enter_from_type"] = it }
        params.clientRequestId?.let { queryParams["client_request_id"] = it }
        params.noNeedPageStyle?.let { queryParams["no_need_page_style"] = it }
        return queryParams
    }

    /**
     * Unlike buildParams, this method gives scalar fields defaults: keyword "", count 0,
     * hot_search 0, search_id "" and query_correct_type 0. image, image_uri, detection and
     * detection_index are added only when photoSearch and that field are both non-null.
     */
    fun buildPhotoSearchParams(
        params: PhotoSearchData2,
        reqParam: SearchRequest2,
    ): Map<String, Any?> {
        val queryParams = mutableMapOf<String, Any?>()
        // Every step runs inside one try block. If any step throws, the remaining keys are skipped
        // and the partly filled map is returned.
        try {
        params.photoSearch?.image?.let { queryParams["image"] = it }
        params.apiVersion?.let { queryParams["api_version"] = it }
        params.photoSearch?.imageTosUri?.let { queryParams["image_uri"] = it }
        params.photoSearch?.detection?.let { queryParams["detection"] = it }
        params.photoSearch?.detectionIdx?.let { queryParams["detection_index"] = it }
        queryParams["search_channel"] = params.searchChannel ?: "tiktok_mall_photo_search"
        queryParams["keyword"] = params.keyword ?: ""
        params.enterFrom?.let { queryParams["enter_from"] = it }
        queryParams["count"] = params.count ?: 0
        queryParams["hot_search"] = params.hotSearch ?: 0
        queryParams["search_id"] = params.searchId ?: ""
        params.lastSearchId?.let { queryParams["last_search_id"] = it }
        params.source?.let { queryParams["source"] = it }
        params.searchSource?.let { queryParams["search_source"] = it }
        queryParams["query_correct_type"] = params.correctType ?: 0
        params.searchContext?.let { queryParams["search_context"] = it }
        params.attachProducts?.let { queryParams["attach_products"] = it }
        params.trafficSourceList?.let { queryParams["traffic_source_list"] = it }
        params.ecSearchSessionId?.let { queryParams["ec_search_session_id"] = it }
        params.searchSessionId?.let { queryParams["search_session_id"] = it }
        params.productDetailUri?.let { queryParams["product_detail_uri"] = it }
        params.recallShield?.let { queryParams["recall_shield"] = it }
        params.photoSearchExtra?.let { queryParams["photo_search_extra"] = it }
        params.forceInterveneCard?.let { queryParams["force_intervene_card"] = it }
        params.endToEndSearchSessionId?.let { queryParams["end_to_end_search_session_id"] = it }
        params.photoProductInfo?.let { queryParams["photo_product_info"] = it }
        // Device and network state are read when the map is built, not taken from params, and each
        // is encoded as 1 or 0.
        queryParams["is_low_device"] = if (ComplianceStateHolder.isLowDevice()) 1 else 0
        queryParams["is_weak_network"] = if (NetworkStatus4.isWeakNetwork()) 1 else 0
        // If reading imageByteHash throws or returns null, image_hash is left out and the rest of
        // the map is still built.
        runCatching {
            params.imageByteHash
        }.getOrNull()?.let { queryParams["image_hash"] = it }
        // The section cursor comes from the request, not from the photo data, and it is widened to
        // Long.
        queryParams["section_cursor"] = reqParam.sectionCursor.toLong()
        params.endToEndSearchSessionId?.let { queryParams["end_to_end_search_session_id"] = it }
        // A failure in the service lookup or the call is caught here, and a null result adds no
        // key.
        runCatching {
            pluggableSpi(IEcomSearchService::class.java)?.extractViewText(null, "")
        }.getOrNull()?.let { queryParams["bcm_chain"] = it }
        params.userRtActs?.let { queryParams["user_rt_acts"] = it }
        params.passThroughParams?.let { queryParams["pass_through_params"] = it }
        params.enterFromSecond?.let { queryParams["enter_from_second"] = it }
        params.rootEnterFromType?.let { queryParams["root_enter_from_type"] = it }
        // The client request id is generated here rather than read from params, and it is omitted
        // when buildSessionId returns null.
        EcomSearchSessionUtils.buildSessionId()?.let { queryParams["client_request_id"] = it }
        queryParams["device_level"] = DeviceLevelUtil.deviceLevel()
        } catch (_: Exception) {
        }
        return queryParams
    }
}
