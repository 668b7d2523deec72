package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchReviewAggregationHorizontalLoadMoreResponse;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchReviewAggregationLoadMoreResponse;

import java.util.Map;

/**
 * 点评聚合 API 接口
 */
public interface SearchReviewAggregationApi {

    /**
     * 加载更多横向滑动的点评聚合记录
     */
    @EmptyMarkerAnnotation8
    @RequestPath("/aweme/v1/search/horizontal/loadmore/")
    Observable4<SearchReviewAggregationHorizontalLoadMoreResponse> loadMoreHorizontal(
            @RequestField("backtrace") String backtrace,
            @RequestField("logid") String logid,
            @RequestFieldMap Map<String, Object> params
    );

    /**
     * 加载更多点评聚合记录
     */
    @EmptyMarkerAnnotation8
    @RequestPath("/aweme/v1/search/loadmore/")
    Observable4<SearchReviewAggregationLoadMoreResponse> loadMore(
        @RequestField("keyword") String keyword,
        @RequestField("type") Integer type,
        @RequestField("cursor") Integer cursor,
        @RequestField("count") Integer count,
        @RequestField("review_aggregation_unique_id") String reviewAggregationUniqueId,
        @RequestFieldMap Map<String, Object> params
    );
}
