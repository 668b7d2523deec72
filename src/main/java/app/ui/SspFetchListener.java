/*
 * Handles a fetched SSP result in two independent steps. Any data map is converted and cached in
 * the registry's dataCache under the URL given at construction, replacing an earlier entry for
 * that URL. When recordRules is set, the rules go to the recording registry with the provider's
 * current string, the timestamp and the ad. The PrefetchCallback held by the shared box at that
 * moment is then notified.
 */
package app.ui;

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.List;
import java.util.Map;

public final class SspFetchListener implements SspResultListener {
    public final PreconnectRegistry store;
    public final String url;
    /**
     * When false, the rules are ignored and no callback runs, even if data was cached.
     */
    public final boolean recordRules;
    public final UrlProvider urlProvider;
    public final long timestamp;
    public final AwemeRawAd ad;
    public final ValueBox<PrefetchCallback> resultHolder;

    public SspFetchListener(PreconnectRegistry store, String url, boolean recordRules, UrlProvider urlProvider,
                     long timestamp, AwemeRawAd ad, ValueBox<PrefetchCallback> resultHolder) {
        this.store = store;
        this.url = url;
        this.recordRules = recordRules;
        this.urlProvider = urlProvider;
        this.timestamp = timestamp;
        this.ad = ad;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onResult(String requestId, Map<String, SSPResponse.Data> data,
                               Map<String, ? extends List<SSPResponse.Rule>> rules) {
        // The built message is not used further.
        StringBuilderUtils.buildString(
            StringBuilderUtils.newBuilder()
                .append("fetch ssp data result , data is null: ").append((data == null)).append(", url ").append(requestId));
        PreconnectRegistry registry = this.store;
        String cacheUrl = this.url;
        // Null data leaves the cache untouched, so an earlier entry for the URL survives.
        if (data != null) {
            Map converted = PreconnectRegistry.convertData(data);
            registry.dataCache.put(cacheUrl, converted);
        }
        if (this.recordRules) {
            // The first argument is this listener's URL, not the requestId passed to onResult, and
            // urlProvider is queried only when the result arrives.
            RecordingRuleRegistry.onRecordingResult(this.url, rules, this.urlProvider.getStr(), this.timestamp, this.ad);
            PrefetchCallback callback = this.resultHolder.element;
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
