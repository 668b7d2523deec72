/*
 * Supplies the shop-search specifics for the mix search page by overriding MixPageSearchFetcher:
 * the API path, the page type, the request task, the headers, the query parameters, the body, and
 * how a response's skin data becomes render data. Headers and parameters are delegated to
 * SearchRequestParams3, the body to EcSearchMixApi.buildBody, and the page fetch to
 * fetchPageSuspend. applyResult touches no state other than the renderDataLive of bizViewModel,
 * where it posts the parsed skin object.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi
import com.ss.android.ugc.aweme.search.result.BrandSkin
import com.ss.android.ugc.aweme.search.result.PromotionSkin
import com.ss.android.ugc.aweme.search.result.ShopCardSkin
import kotlin.jvm.internal.AwS605S0100000_9
import kotlin.jvm.internal.AwS638S0100000_9

/**
 * The two emitters reach the superclass in the opposite order to this constructor's parameters,
 * with pageMetadataEmitter first and malformedJsonEmitter second.
 */
class ShopSearchDataSource(
    bizViewModel: MixShopSearchBizVM,
    ecSearchConfig: MixContainerConfig,
    malformedJsonEmitter: AwS605S0100000_9,
    pageMetadataEmitter: AwS638S0100000_9,
) : MixPageSearchFetcher(bizViewModel, ecSearchConfig, pageMetadataEmitter, malformedJsonEmitter) {

    override fun getApiPath(): String = "/aweme/v1/search/stream/bff/ecom/"

    override val pageType: SearchPageType4
        get() = SearchPageType4.SHOP_SEARCH_RESULT

    /**
     * Copies each field of reqParam.params into EcSearchRequests.searchShopPage, with the same
     * defaults as SearchRequestParams3.buildParams: channel "tiktok_ecom", filter flag and filter
     * fields 0, and an empty LinkedHashMap when there is no filter. The interaction type is always
     * the first-request value, and traceId is the params object's hashCode written as a string.
     */
    override fun createRequestTask(headers: List<RequestHeader>, reqParam: SearchRequest2): TaskExecutor9<ApiResponse<n>> {
        val p = reqParam.params
        val requestKey = reqParam.requestKey
        val requestId = reqParam.requestId
        return EcSearchRequests.searchShopPage(
            reqParam = p,
            requestKey = requestKey,
            requestId = requestId,
            searchChannel = p.searchChannel ?: "tiktok_ecom",
            cursor = p.cursor,
            keyword = p.keyword,
            enterFrom = p.enterFrom,
            count = p.count,
            hotSearch = p.hotSearch,
            searchId = p.searchId,
            lastSearchId = p.lastSearchId,
            source = p.source,
            searchSource = p.searchSource,
            correctType = p.correctType,
            isFilterSearch = if (p.filterOption != null &&
                !p.filterOption.isDefaultOption()
            ) 1 else 0,
            filterBy = p.filterOption?.filterBy ?: 0,
            sortType = p.filterOption?.sortType ?: 0,
            activityToFieldMap = p.filterOption?.activityToFieldMap() ?: LinkedHashMap(),
            searchContext = p.searchContext,
            sugTagText = p.sugTagText,
            sugType = p.sugType,
            sugQueryState = p.sugQueryState,
            sugCreatorId = p.sugCreatorId,
            attachProducts = p.attachProducts,
            mockAttachProducts = p.mockAttachProducts,
            trafficSourceList = p.trafficSourceList,
            cmplEnc = p.cmplEnc,
            originIsMallTab = p.originIsMallTab,
            ecSearchSessionId = p.ecSearchSessionId,
            sugShopId = p.sugShopId,
            userRtActs = p.userRtActs,
            apiVersion = p.apiVersion,
            searchSessionId = p.searchSessionId,
            userActions = p.userActions,
            lastSearchPidList = p.lastSearchPidList,
            passThroughParams = p.passThroughParams,
            externalExtraRequestMap = p.searchExtraRequestParams,
            headers = headers,
            endToEndSearchSessionId = p.endToEndSearchSessionId,
            filtersData = p.filtersData,
            isLowDevice = p.isLowDevice,
            isWeakNetwork = p.isWeakNetwork,
            useNewFilterArch = p.useNewFilterArch,
            isPersonalSearch = p.isNonPersonalizedSearch,
            dmaConsentStatus = p.dmaConsentStatus,
            edmConsentStatus = p.edmConsentStatus,
            newUserExtraInfo = p.newUserExtraInfo,
            nineSearchProductId = p.nineSearchProductId,
            searchKeywordStrategy = p.searchKeywordStrategy,
            enterFromSecond = p.enterFromSecond,
            searchPromotionParams = p.searchPromotionParams,
            trafficDiversionInfo = p.trafficDiversionInfo,
            bcmChain = p.bcmChain,
            apiParamsInCurrentSearch = p.apiParamsInCurrentSearch,
            userInteractionType = UserInteractionType.USER_INTERACTION_TYPE_FIRST_REQUEST.value,
            rootEnterFromType = p.rootEnterFromType,
            clientRequestId = p.clientRequestId,
            noNeedPageStyle = p.noNeedPageStyle,
            traceId = p.hashCode().toString(),
        )
    }

    /**
     * Converts each header value to a String. SearchRequestParams3.buildHeaders never stores null,
     * so no value turns into the text "null".
     */
    override fun buildHeaders(reqParam: SearchRequest2): MutableMap<String, String> {
        val rawHeaders = SearchRequestParams3.buildHeaders(reqParam.params)
        return rawHeaders.mapValues { (_: String, value: Any?) -> value.toString() }.toMutableMap()
    }

    override fun buildParams(reqParam: SearchRequest2): Map<String, Any?> =
        SearchRequestParams3.buildParams(reqParam.params)

    /**
     * Passes straight through to fetchPageSuspend and does not use context.
     */
    override suspend fun fetchPageAsync(
        context: Context,
        traceStats: SearchTraceStats,
        fetchParams: SearchFetchParams,
        model: MixPageViewModel,
        eventCollector: SearchEventCollector<SearchEvent3<SearchResultState3>>,
    ): SearchResultState3 = fetchPageSuspend(traceStats, fetchParams, model, eventCollector)

    override fun assembleRequest(
        params: Map<String, Any?>,
        headers: Map<String, String>,
    ): n = EcSearchMixApi.buildBody(params, headers)

    /**
     * Picks one skin by skin_type. The value that LJJIIJ returns for "skin_type", passed through
     * LJIIJJI, selects brand_skin for 0, shop_card_skin for 1 and big_sale_skin for 2. Any other
     * value, or a missing field, gives null.
     */
    override fun applyResult(data: n, result: SearchResultState3, reqParam: SearchRequest2, isSupplement: Boolean) {
        val skinType = data.LJJIIJ("skin_type")
        val renderObj: Any? = when (skinType?.LJIIJJI()) {
            0 -> data.LJJIIJ("brand_skin")?.let {
                GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().getGson(), it, BrandSkin::class.java)
            }
            1 -> data.LJJIIJ("shop_card_skin")?.let {
                GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().getGson(), it, ShopCardSkin::class.java)
            }
            // Only this branch catches a parse exception and turns it into null. Cases 0 and 1
            // parse through GsonProtectorUtils.fromJson instead.
            2 -> try {
                data.LJJIIJ("big_sale_skin")?.let {
                    GsonProviderHolder.getGson().getGson().LIZJ(it, PromotionSkin::class.java)
                }
            } catch (t: Exception) {
                null
            }
            else -> null
        }
        // A supplement result always posts something, using PhotoSearchDefaults when no skin was
        // parsed. Otherwise only a parsed skin is posted, and a null result leaves the previous
        // render data in place.
        if (isSupplement) {
            when {
                renderObj == null -> bizViewModel.renderDataLive.postValue(PhotoSearchDefaults())
                else -> bizViewModel.renderDataLive.postValue(renderObj)
            }
        } else if (renderObj != null) {
            bizViewModel.renderDataLive.postValue(renderObj)
        }
    }
}
