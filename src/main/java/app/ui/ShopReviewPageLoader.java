/*
 * Data source that fetches the shop review list as raw JSON for a ListShopReviewRequest on the IO
 * scheduler and unwraps it with ShopJsonResponseMapper. Keys and values pass through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;

public final class ShopReviewPageLoader extends AbstractDataSource {
    @Override
    public final Object convertKeyActual(Object listShopReviewRequest) {
        return listShopReviewRequest;
    }

    @Override
    public final Object convertValActual(Object listShopReviewRequest, Object nVar) {
        return nVar;
    }

    @Override
    public final Observable4 requestActual(Object request) {
        ReviewApi.ListShopReviewRequest listShopReviewRequest = (ReviewApi.ListShopReviewRequest) request;
        // This uses the JSON endpoint, so results are JSON objects, and ShopJsonResponseMapper
        // throws ShopJsonResponseException on a non-OK code or null data.
        return ((ReviewApi) ReviewService.retrofit.create(ReviewApi.class)).listShopReviewsJson(listShopReviewRequest).subscribeOn(IoScheduler2.get()).map(ShopJsonResponseMapper.INSTANCE);
    }
}
