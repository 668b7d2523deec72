/*
 * Task continuation that parses a fetched sug response string, persists it to Keva, and hands it
 * to ECSugTrieCacheManager. A failed task or an empty string skips all of this and returns Unit. A
 * parse error is logged and treated as a null response. Only a response with a non-empty sugList
 * is stored, together with the current time. onResponseLoaded still receives the parsed response,
 * even when it is null or empty.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;

public final class SugCacheWriteContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final SugCacheWriteContinuation INSTANCE = new SugCacheWriteContinuation<>();

    @Override
    public final Object then(TaskExecutor9 it) {
        TraceLogger.begin("ECSugTrieCacheManager@ea16.prepareSugCacheTire$1");
        if (it.isSuccessful()) {
            String str2 = (String) it.getResult();
            if (!TextUtils.isEmpty(str2)) {
                System.currentTimeMillis();
                Integer count = null;
                EcSearchSugResponse response;
                try {
                    // keeps the JSONException handler legal for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    response = GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().getGson(), str2, EcSearchSugResponse.class);
                } catch (JSONException e) {
                    ViewUtils5.logException(e);
                    response = null;
                }
                // The timestamp is stored first, then the exact str2 that was parsed, not a
                // reserialized copy.
                if (response != null && response.sugList != null && !response.sugList.isEmpty()) {
                    long startMark = MonotonicTimeSource.markNow();
                    LazyValue kevaLazy = ECSugTrieCacheManager.kevaLazy;
                    ((Keva) kevaLazy.getValue()).storeLong("ec_cache_time", System.currentTimeMillis());
                    ((Keva) kevaLazy.getValue()).storeString("ec_cache_response", str2);
                    long cost = TimeMarks.elapsedNow(startMark);
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("storeCost:").append((Object) DurationUtils.box(cost)));
                }
                StringBuilder sb = StringBuilderUtils.newBuilder().append("get cache from server:");
                if (response != null) {
                    List<SearchSugEntity> sugList = response.sugList;
                    if (sugList != null) {
                        count = sugList.size();
                    }
                }
                StringBuilderUtils.build(sb.append(count));
                // Called whenever the string was non-empty, even after a parse failure, in which
                // case it receives null.
                ECSugTrieCacheManager.onResponseLoaded(response);
            }
        }
        Unit unit = Unit.INSTANCE;
        // Both the skipped paths and the normal path reach this trace end.
        TraceLogger.end("ECSugTrieCacheManager@ea16.prepareSugCacheTire$1");
        return unit;
    }
}
