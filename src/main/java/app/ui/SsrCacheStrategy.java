/*
 * Serves an SSR bundle from SSRCacheManager's in-memory maps. The cache key comes from the schema
 * on the context's params, or else from the key a prefetch stored on the context. It is joined
 * with the SSR URL into one lookup key. A fetch still running gets this request's handlers queued
 * on it, a finished result is rendered at once, and a miss returns null so the loader chain tries
 * the next provider.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.lynx.hybrid.ssr.cache.SSRCacheManager;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SsrCacheStrategy implements CachedBundleProvider {

    @Override
    public final boolean canHandle(HybridContext hybridContext, HybridSchemaParam schemaParam) {
        String cacheKey;
        String url = null;
        HybridParamsHolder hybridParams = hybridContext.hybridParams;
        HybridSchemaParam paramsSchema = hybridParams != null ? hybridParams.getSchemaParam() : null;
        String schemaCacheKey = paramsSchema != null ? paramsSchema.getSsrCacheKey() : null;
        // A key on the schema takes priority; only the schema on hybridContext's params is read
        // here, not the schemaParam argument.
        if (schemaCacheKey != null) {
            cacheKey = schemaCacheKey;
            url = paramsSchema.getSsrUrl();
        } else {
            // fall back to the cache key stored on the context
            cacheKey = hybridContext.ssrCacheKey;
            if (paramsSchema != null) {
                url = paramsSchema.getSsrUrl();
            }
        }

        return (cacheKey == null || cacheKey.length() == 0) ? false : (url == null || url.length() == 0) ? false : true;
    }

    @Override
    public final SSRRequest provide(Context context, HybridContext hybridContext, HybridSchemaParam schemaParam, SsrRenderHandler renderHandler, SsrParseErrorHandler errorHandler) {
        String cacheKey;
        String url = null;
        HybridParamsHolder hybridParams = hybridContext.hybridParams;
        HybridSchemaParam paramsSchema = hybridParams != null ? hybridParams.getSchemaParam() : null;
        String schemaCacheKey = paramsSchema != null ? paramsSchema.getSsrCacheKey() : null;
        if (schemaCacheKey != null) {
            cacheKey = schemaCacheKey;
            url = paramsSchema.getSsrUrl();
        } else {
            cacheKey = hybridContext.ssrCacheKey;
            if (paramsSchema != null) {
                url = paramsSchema.getSsrUrl();
            }
        }

        SSRRequest request;
        if (cacheKey == null || cacheKey.length() == 0 || url == null || url.length() == 0) {
            return null;
        }
        SSRCacheManager.LIZ.getClass();

        // SSRCacheManager.LIZ combines the URL and cache key into the key used for all three maps
        // below.
        String key = SSRCacheManager.LIZ(url, cacheKey);
        Map<String, List<Function2<BundleResult, Throwable, Unit>>> pending = SSRCacheManager.LIZJ;
        // Pending fetches are checked before finished results, so a key present in both maps is
        // treated as still in flight.
        if (pending.containsKey(key)) { //请求进行中
            List<Function2<BundleResult, Throwable, Unit>> list = pending.get(key);
            // A pending key mapped to null gives no list to join, so it is treated as a miss.
            if (list == null) {
                return null;
            }
            // The queued callback carries this request's render and error handlers and runs when
            // the fetch completes.
            list.add(new CachedBundleCallback(renderHandler, errorHandler));
            request = (SSRRequest) SSRCacheManager.LJ.get(key);
        } else if (SSRCacheManager.LIZLLL.containsKey(key)) { //Bundle已经被缓存
            BundleResult bundleResult = (BundleResult) SSRCacheManager.LIZLLL.get(key);
            if (bundleResult != null) {
                // The result is marked as served from cache with status 2, and rendering happens
                // synchronously inside this call.
                bundleResult.extras.put("cacheStatus", 2);
                renderHandler.invoke(bundleResult);
            }
            request = (SSRRequest) SSRCacheManager.LJ.get(key);
        } else { //没命中缓存
            return null;
        }
        if (request != null) {
            // A request stored for the key is tagged as coming from the cache before it is
            // returned.
            request.bundleSrc = BundleSource.CACHE;
        }
        return request;
    }
}
