/*
 * Serves invite-list responses from the per-section cache held in InviteKeyStore. Entries are
 * keyed by biz and section from the request's preload config. An entry is dropped when expired and
 * returned only when its stored params match the request; one-time entries are removed once
 * served. A hit comes back as a Pair of the click-preload flag and an Observable4 emitting the
 * response, with its logId tagged by cache origin.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class SectionCacheLookup {
    public static final Map<CacheEntryMatcher, Observable4<?>> cache = new HashMap<>();

    /**
     * Returns null on every miss: no preload config, no entry, an expired entry, mismatched
     * params, data that is not a BaseResponse, or a failure while building the result.
     */
    public static Pair getCacheData(CoHostInviteListRequestParam param) {
        CoHostPreloadConfig coHostPreloadConfig = param.preloadConfig;
        boolean z = false;
        if (coHostPreloadConfig == null) {
            return null;
        }
        InviteKeyStore value = InviteKeyStore.store.getValue();
        String str = coHostPreloadConfig.biz;
        String str2 = coHostPreloadConfig.section;

        // Throws NullPointerException if the store yields null.
        value.getClass();
        Logger26.debug("CoHostSectionCacheManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("get cache data, biz = ").append(str).append(", section = ").append(str2).append(", ").append("params").append(" = ").append(param)));

        String buildKey = InviteKeyStore.buildKey(str, str2);
        CoHostSectionCacheEntry coHostSectionCacheEntry = (CoHostSectionCacheEntry) ((LinkedHashMap) value.sessions).get(buildKey);
        if (coHostSectionCacheEntry == null) {
            Logger26.debug("CoHostSectionCacheManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("get cache data, biz = ").append(str).append(", section = ").append(str2).append(", ").append("params").append(" = ").append(param).append(", entry = null")));
        } else {
            // A duration of 0 or less never expires. Example: with a duration of 30000 ms and an
            // entry created 45000 ms ago, 45000 > 30000, so the entry is removed and null is
            // returned.
            if (coHostSectionCacheEntry.cacheDurationMs > 0 && System.currentTimeMillis() - coHostSectionCacheEntry.createdAt > coHostSectionCacheEntry.cacheDurationMs) {
                z = true;
            }
            if (z) {
                Logger26.debug("CoHostSectionCacheManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("get cache data, biz = ").append(str).append(", section = ").append(str2).append(", ").append("params").append(" = ").append(param).append(", entry = ").append(coHostSectionCacheEntry).append(", is expired")));
                value.sessions.remove(buildKey);
            } else if (coHostSectionCacheEntry.params.matches(param)) {
                Logger26.debug("CoHostSectionCacheManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("get cache data, biz = ").append(str).append(", section = ").append(str2).append(", ").append("params").append(" = ").append(param).append(", entry = ").append(coHostSectionCacheEntry).append(", ").append("is not expired")));

                Object obj = coHostSectionCacheEntry.data;
                // For one-time entries, the key is rebuilt from the same biz and section. The
                // stored entry is removed only if its params still match this request.
                if (coHostSectionCacheEntry.isOneTimeUsable) {
                    // One-time entries are dropped once they have been served
                    value = InviteKeyStore.store.getValue();
                    String str3 = coHostPreloadConfig.biz;
                    String str4 = coHostPreloadConfig.section;

                    value.getClass();
                    String buildKey2 = InviteKeyStore.buildKey(str3, str4);
                    CoHostSectionCacheEntry coHostSectionCacheEntry2 = (CoHostSectionCacheEntry) ((LinkedHashMap) value.sessions).get(buildKey2);
                    if (coHostSectionCacheEntry2 != null) {
                        CacheEntryMatcher cacheEntryMatcher = coHostSectionCacheEntry2.params;

                        if ((cacheEntryMatcher instanceof CacheEntryMatcher) && cacheEntryMatcher != null && cacheEntryMatcher.matches(param)) {
                            value.sessions.remove(buildKey2);
                        }
                    }
                    if (coHostSectionCacheEntry == null) {
                        z = false;
                    } else {
                        z = coHostSectionCacheEntry.isClickPreload;
                    }
                } else {
                    z = coHostSectionCacheEntry.isClickPreload;
                }
                if (obj != null && obj instanceof BaseResponse) {
                    // The origin tag is chosen in this order: click preload, then preload, then
                    // last cache. Example: a click-preloaded entry with logId "abc" becomes
                    // "client_prefix_click_cache_abc".
                    String str5 = coHostSectionCacheEntry.isClickPreload ? "client_prefix_click_cache" : coHostSectionCacheEntry.isPreload ? "client_prefix_preload_cache" : "client_prefix_last_cache";
                    BaseResponse response = (BaseResponse) obj;
                    // This rewrites logId on the response object held by the entry itself.
                    response.logId = StringBuilderUtils.build(StringBuilderUtils.obtain().append(str5).append('_').append(response.logId));

                    Logger26.info("CoHostNetworkCacheObservable", StringBuilderUtils.build(StringBuilderUtils.obtain().append("getCacheDataObservable, logId=").append(response.logId)));
                    try {
                        // The first element is the served entry's isClickPreload; any throwable
                        // while building the result turns the hit into null.
                        return new Pair<>(z, Observable4.just((BaseResponse) obj));
                    } catch (Throwable unused) {
                        return null;
                    }
                }
            } else {
                Logger26.debug("CoHostSectionCacheManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("get cache data, biz = ").append(str).append(", section = ").append(str2).append(", ").append("params").append(" = ").append(param).append(", entry = ").append(coHostSectionCacheEntry).append(", ").append("is not expired, params not match")));
            }
        }
        return null;
    }
}
