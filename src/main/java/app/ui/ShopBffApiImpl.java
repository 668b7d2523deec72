/*
 * Implements ShopBffApi by passing every call to ShopMallApiHolder.SERVICE, handing continuations
 * through so results come back from that service.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

import java.util.List;
import java.util.Map;

public final class ShopBffApiImpl implements ShopBffApi {
    @Override
    public final Object reportImpression(n body, CoroutineContinuation<? super ApiResponse<Response<Map<String, Object>>>> continuation) {
        return ShopMallApiHolder.SERVICE.reportImpression(body, continuation);
    }

    @Override
    public final ApiCall getShopBffStreamData(n body, List headers, Map queryMap) {
        // The service takes headers before the body, plus a fourth argument given as null here, so
        // its argument order differs from this interface method's.
        return ShopMallApiHolder.SERVICE.getShopBffStreamData(headers, body, queryMap, null);
    }

    @Override
    public final Object getShopFeedBffData(List<HttpHeader2> headers, n body, CoroutineContinuation<? super ApiResponse<Response<n>>> continuation) {
        return ShopMallApiHolder.SERVICE.getShopFeedBffData(headers, body, continuation);
    }

    @Override
    public final Object getShopBffData(List<HttpHeader2> headers, n body, Map<String, String> queryMap, CoroutineContinuation<? super ApiResponse<Response<n>>> continuation) {
        return ShopMallApiHolder.SERVICE.getShopBffData(headers, body, queryMap, continuation);
    }
}
