/*
 * Applies splice-check cache-key rules to responses of paths that have an intercept config.
 * shouldIntercept needs the flag set and a config for the given path; onResponse looks the config
 * up again by request path and skips null data or a missing config.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptConfigV2;

import java.util.List;
import java.util.Map;

public final class SpliceCheckInterceptor implements PrefetchInterceptor {
    @Override
    public final boolean shouldIntercept(String path, Request request, boolean isSuccessful) {
        if (!isSuccessful)
            return false;
        return (EcMobSpliceCheckNetworkInterceptConfigV2.getInterceptConfig(path) != null);
    }

    @Override
    public final void onResponse(Map<String, ? extends Object> data, Request request, String uri, boolean cache,
            Object req, List<HttpHeader> headers, ApiResponseMeta apiResponseMeta) {
        if (data == null)
            return;
        EcMobSpliceCheckNetworkInterceptConfigV2.InterceptConfig interceptConfig =
                EcMobSpliceCheckNetworkInterceptConfigV2.getInterceptConfig(request.getPath());
        if (interceptConfig == null)
            return;
        // Both null checks run first, so the resolver only ever sees a config and a non-null data
        // map.
        InterceptRequestCacheKeyResolver.applyInterceptConfig(interceptConfig, request, data);
    }
}
