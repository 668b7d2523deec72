/*
 * Declares the shop backend-for-frontend calls. Three suspend-style methods take a continuation
 * for their ApiResponse, and one stream call returns an ApiCall directly. Request bodies are
 * passed as Gson n values.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

import java.util.List;
import java.util.Map;

public interface ShopBffApi extends ApiOperator {
    Object reportImpression(n body, CoroutineContinuation<? super ApiResponse<Response<Map<String, Object>>>> continuation);

    ApiCall getShopBffStreamData(n body, List headers, Map queryMap);

    Object getShopFeedBffData(List<HttpHeader2> headers, n body, CoroutineContinuation<? super ApiResponse<Response<n>>> continuation);

    Object getShopBffData(List<HttpHeader2> headers, n body, Map<String, String> queryMap, CoroutineContinuation<? super ApiResponse<Response<n>>> continuation);
}
