/*
 * Decides from a schema whether SSR may run before any bundle is loaded. It returns null to allow
 * SSR, or a TemplateSource whose error code names why SSR is refused. isCacheExist and
 * isGeckoExist answer the two availability questions that the mode bits ask. A missing schema or
 * mode is treated as mode 1.
 */
package app.ui;

import com.bytedance.forest.model.RequestParams;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.lynx.hybrid.service.IResourceServiceX;
import com.bytedance.lynx.hybrid.ssr.cache.SSRCacheManager;

public final class SsrPrecheck {
    public static final SsrPrecheck INSTANCE = new SsrPrecheck();

    /**
     * Checks run in order. A missing URL with the cache switch off allows SSR at once; then mode 2
     * allows it, mode 0 is unsupported, 8 or above is unknown, and the remaining modes test bits 1
     * and 4. For mode 5, a local gecko bundle refuses SSR with GECKO_EXIST; otherwise a missing
     * cache refuses it with CACHE_NOT_EXIST; otherwise SSR is allowed.
     */
    public static TemplateSource checkPrecondition(HybridContext hybridContext, HybridSchemaParam schemaParam) {
        int intValue;
        String ssrCacheKey;
        String ssrUrl;
        if (schemaParam != null) {
            Integer ssrMode = schemaParam.getSsrMode();
            intValue = ssrMode != null ? ssrMode.intValue() : 1;
        } else {
            intValue = 1;
        }
        if (schemaParam != null) {
            ssrCacheKey = schemaParam.getSsrCacheKey();
            ssrUrl = schemaParam.getSsrUrl();
        } else {
            ssrCacheKey = null;
            ssrUrl = null;
        }

        boolean cacheDisabled = ssrUrl == null || ssrUrl.length() == 0;

        // Only a present switch holder with the cache disabled cuts the checks short; a null
        // holder falls through to the mode checks.
        if (cacheDisabled) {
            FeatureSwitches.holder.getClass();
            FeatureSwitches featureSwitches = FeatureSwitchHolder2.instance;
            if (featureSwitches != null && !featureSwitches.isCacheEnabled()) {
                return null;
            }
        }

        // The path for the gecko lookup is resolved from the context's base URL.
        String resolvePath = LiveSheetCache.resolvePath(null, new RequestParams(null, 1, null), hybridContext.getBaseUrl());
        if (intValue == 2) {
            return null;
        }
        if (intValue == 0) {
            return new TemplateSource(SsrErrorCode.SSR_MODE_NOT_SUPPORT, null);
        }
        // ssr mode is a bit set: 1 checks the local gecko bundle, 4 requires a cached bundle
        return intValue >= 8 ? new TemplateSource(SsrErrorCode.UNKNOWN_SSR_MODE, null) : (intValue & 1) == 1 && isGeckoExist(hybridContext, resolvePath) ? new TemplateSource(SsrErrorCode.SSR_MODE_GECKO_EXIST, null) : (intValue & 4) != 4 || isCacheExist(ssrUrl, ssrCacheKey) ? null : new TemplateSource(SsrErrorCode.SSR_MODE_CACHE_NOT_EXIST, null);
    }

    /**
     * True when the combined key is either finished in LIZLLL or still being fetched in LIZJ, so a
     * fetch in progress already counts as cached. An empty URL or a null key is never cached.
     */
    public static boolean isCacheExist(String ssrUrl, String ssrCacheKey) {
        if (ssrUrl == null || ssrUrl.length() == 0) {
            return false;
        }
        if (ssrCacheKey == null) {
            return false;
        } else {
            SSRCacheManager.LIZ.getClass();
            String cacheKey = SSRCacheManager.LIZ(ssrUrl, ssrCacheKey);
            return (!SSRCacheManager.LIZLLL.containsKey(cacheKey) && !SSRCacheManager.LIZJ.containsKey(cacheKey)) ? false : true;
        }
    }

    /**
     * Asks the resource service, with onlyLocal set and without loading into memory, whether the
     * bundle for the resolved channel, bundle and access key is on the device. Any step that
     * yields null gives false; otherwise the answer is the response's local flag.
     */
    public static boolean isGeckoExist(HybridContext hybridContext, String resolvePath) {
        if (resolvePath == null || resolvePath.length() == 0) {
            return false;
        }
        ChannelResolver.INSTANCE.getClass();
        BundleAccessInfo resolve = ChannelResolver.resolve(resolvePath, hybridContext, true);
        if (resolve == null) {
            return false;
        }
        RequestParams requestParams = new RequestParams(null, 1, null);
        requestParams.onlyLocal = true;
        requestParams.channel = resolve.channel;
        requestParams.bundle = resolve.bundle;
        requestParams.accessKey = resolve.accessKey;
        requestParams.loadToMemory = false;
        IResourceServiceX service = LiveSheetCache.getService(hybridContext, false);
        if (service == null) {
            return false;
        }
        SyncRequest createSyncRequest = service.createSyncRequest("", requestParams);
        if (createSyncRequest == null) {
            return false;
        }
        ResourceResponse2 execute = createSyncRequest.execute();
        if (execute == null) {
            return false;
        }
        return execute.local;
    }
}
