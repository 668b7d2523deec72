/*
 * Data source that fetches a typed ListShopReviewData for a ListShopReviewRequest on the IO
 * scheduler and unwraps it with ShopReviewResponseMapper. Keys and values pass through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;

public final class ShopReviewLoader extends AbstractDataSource {
    @Override
    public final Object convertKeyActual(Object listShopReviewRequest) {
        return listShopReviewRequest;
    }

    @Override
    public final Object convertValActual(Object listShopReviewRequest, Object data) {
        return data;
    }

    @Override
    public final Observable4 requestActual(Object request) {
        ReviewApi.ListShopReviewRequest listShopReviewRequest = (ReviewApi.ListShopReviewRequest) request;
        // A ReviewApi proxy is created from the shared Retrofit instance on each call. The mapper
        // throws ShopReviewResponseException when the code is not OK or the data is null.
        return ((ReviewApi) ReviewService.retrofit.create(ReviewApi.class)).listShopReviews(listShopReviewRequest).subscribeOn(IoScheduler2.get()).map(ShopReviewResponseMapper.INSTANCE);
    }
}
