/*
 * Unchecked exception that keeps the failed ListShopReviewData response, so a catcher can read its
 * code and payload through getResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListShopReviewData;

public final class ShopReviewResponseException extends RuntimeException {

    public final Response<ListShopReviewData> response;

    public ShopReviewResponseException(Response<ListShopReviewData> response, String str) {
        super(str);
        this.response = response;
    }

    public final Response<ListShopReviewData> getResponse() {
        return this.response;
    }
}
