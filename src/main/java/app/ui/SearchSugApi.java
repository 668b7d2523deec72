/*
 * Declares two POST endpoints for e-commerce search suggestions. fetchSug sends the keyword and
 * its context as query parameters and returns a future of EcSearchSugResponse. prefetchEcom calls
 * the prefetch endpoint with a word count and returns a Task6 of String.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse;

public interface SearchSugApi {

    /**
     * Boxed parameters such as count, richSugCount and requestOrder can be passed as null.
     * sugCostDegradation and isSearchAfterSearch are primitive ints, so a caller must always
     * supply a value for them.
     */
    @ApiPath("/aweme/v1/search/ttec/sug/")
    @PostRequest
    ListenableFuture<EcSearchSugResponse> fetchSug(
        @QueryParam("keyword") String keyword,
        @QueryParam("source") String source,
        @QueryParam("history_list") String historyList,
        @QueryParam("from_group_id") String fromGroupId,
        @QueryParam("count") Integer count,
        @QueryParam("sug_signal") String sugSignal,
        @QueryParam("rich_sug_count") Integer richSugCount,
        @QueryParam("request_order") Long requestOrder,
        @QueryParam("enter_from") String enterFrom,
        @QueryParam("sug_cost_degradation") int sugCostDegradation,
        @QueryParam("new_sug_session_id") String newSugSessionId,
        @QueryParam("src_material_id") String srcMaterialId,
        @QueryParam("src_anchor_product_id") String srcAnchorProductId,
        @QueryParam("search_position") String searchPosition,
        @QueryParam("ecom_user_actions") String ecomUserActions,
        @QueryParam("is_search_after_search") int isSearchAfterSearch,
        @QueryParam("is_non_personalized_search") Integer isNonPersonalizedSearch,
        @QueryParam("dma_consent_status") Integer dmaConsentStatus,
        @QueryParam("passThroughParams") String passThroughParams,
        @QueryParam("traffic_diversion_info") String trafficDiversionInfo,
        @QueryParam("is_beginning_of_session") Integer isBeginningOfSession
    );

    @ApiPath("/aweme/v1/search/sug/prefetch/ecom/")
    @PostRequest
    Task6<String> prefetchEcom(@QueryParam("word_count") int wordCount);
}
