/*
 * Posts a search load-more request with each argument sent as a query parameter. The offset goes
 * as cursor, and the adType goes as aggregation_type. The response arrives through the
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.api.LandingPageDataResponse;

public interface SearchLoadMoreService {
    @PostRequest
    @RequestPath("/aweme/v1/search/loadmore/")
    Object fetchLoadMore(@QueryParam("keyword") String keyword, @QueryParam("type") int searchType, @QueryParam("id") String keywordId, @QueryParam("cursor") int offset, @QueryParam("count") int count, @QueryParam("aggregation_type") int adType, @QueryParam("review_aggregation_unique_id") String uniqueId, Continuation<? super LandingPageDataResponse> continuation);
}
