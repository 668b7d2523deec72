/*
 * Unwraps a typed shop-review Response into its ListShopReviewData, or reports the code and throws
 * ShopReviewResponseException. ShopReviewLoader maps its request stream through this mapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class ShopReviewResponseMapper<T, R> implements ResultMapper4 {

    public static final ShopReviewResponseMapper INSTANCE = new ShopReviewResponseMapper<>();

    @Override
    public final Object apply(Object o) {
        Response response2 = (Response) o;
        // A non-OK code and null data on an OK code share the failure path below.
        if (response2.isCodeOK()) {
            Object data = response2.data;
            if (data != null) {
                return data;
            }
        }
        // The code is reported before the throw, so each failure is reported whether or not the
        // exception is later caught.
        ErrorReporter22.reportErrorCode(String.valueOf(response2.code));
        throw new ShopReviewResponseException(response2, "code is not ok | data is null");
    }
}
