/*
 * Starts fetching an SSR bundle into the cache ahead of rendering. It does so only when a schema
 * is given, the offline switch is on, SSR mode is allowed and the schema has an SSR URL. It gives
 * the context a fresh random cache key, so that SsrCacheStrategy, which falls back to the
 * context's key, can later find the pending or finished result.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.ssr.cache.SSRCacheManager;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import java.util.Map;
import java.util.UUID;

public final class SsrCachePrefetcher {
    public static final SsrCachePrefetcher INSTANCE = new SsrCachePrefetcher();

    public static void prefetch(Context context, Map initData, SparkSchemaParam schemaParam, HybridContext hybridContext) {
        if (schemaParam != null) {
            FeatureSwitches.holder.getClass();
            FeatureSwitches featureSwitches = FeatureSwitchHolder2.instance;
            if (featureSwitches != null && featureSwitches.isOfflineEnabled()) {
                if (((Boolean) SsrSessionFactory.decideSsrMode(hybridContext, schemaParam).getFirst()).booleanValue()) {
                    // A context that already has a key has been prefetched before, so no second
                    // fetch is started.
                    if (hybridContext.ssrCacheKey != null) {
                        return;
                    }
                    if (schemaParam.getSsrUrl() != null) {
                        String uuid = UUID.randomUUID().toString();
                        hybridContext.ssrCacheKey = uuid;
                        SSRCacheManager manager = SSRCacheManager.LIZ;
                        Integer ssrMode = schemaParam.getSsrMode();
                        // A missing mode counts as 1, the same default that SsrPrecheck uses.
                        int intValue = ssrMode != null ? ssrMode.intValue() : 1;
                        manager.getClass();
                        SSRCacheManager.LIZIZ(context, uuid, initData, intValue, hybridContext, schemaParam, 300L);
                    }
                }
            }
        }
    }
}
