/*
 * Consume handler that accepts only the general_search type. onRecord reads the search id from the
 * event data, upper-cases it and records the event name in SearchConsumeCache. onConsume records
 * the consume data in SearchConsumptionCache when post-search or the real-time explore config is
 * enabled. Both read search_id from a JSONObject or a map, and both skip events whose id or name
 * is empty.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.explore.experiment.ExploreSearchRealTimeConfig;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class SearchConsumeManager extends ChatMessageHandler {

    @Override
    public final boolean shouldHandle(String type) {
        return TextUtils.equals(type, "general_search");
    }

    @Override
    public final void onConsume(String eventName, Object data, ConsumeData consumeData) {
        try {
            // The real-time config is checked only when the post-search gate is off; either one
            // enables recording.
            if (!PostSearchGate.isEnabled()) {
                ExploreSearchRealTimeConfig config =
                        (ExploreSearchRealTimeConfig) ExploreSearchRealTimeConfigHolder.realTimeConfig.getValue();
                if (!config.getEnable()) {
                    return;
                }
            }

            String searchId = null;
            if (data instanceof JSONObject) {
                // optString returns an empty string for a missing key, and the emptiness check
                // below rejects it.
                searchId = ((JSONObject) data).optString("search_id");
            } else if (MapUtils7.isMap(data)
                    && ((Map<?, ?>) data).get("search_id") instanceof String) {
                searchId = (String) ((Map<?, ?>) data).get("search_id");
            }

            if (!TextUtils.isEmpty(searchId) && !TextUtils.isEmpty(eventName)) {
                SearchConsumptionCache.recordConsume(searchId, eventName, consumeData);
            }
        } catch (Exception e) {
            EventLogWrapper.onSearchPerfEvent(
                    category.COMMON,
                    module.SEARCH_CONTEXT,
                    e,
                    "SearchConsumeManager",
                    MapUtilsKt.emptyMap(),
                    MapUtilsKt.emptyMap(),
                    "search"
            );
        }
    }

    @Override
    public final void onRecord(ConsumeRule rule, String eventName, Object data) {
        String searchId = null;
        if (data instanceof JSONObject) {
            searchId = ((JSONObject) data).optString("search_id");
        } else if (MapUtils7.isMap(data)
                && ((Map<?, ?>) data).get("search_id") instanceof String) {
            searchId = (String) ((Map<?, ?>) data).get("search_id");
        }

        if (!TextUtils.isEmpty(searchId) && !TextUtils.isEmpty(eventName)) {
            // Upper-casing here matches the upper-cased id that SearchConsumeCache keeps, so
            // repeat calls for one search do not clear its cache.
            String upperSearchId = searchId.toUpperCase(Locale.ROOT);
            SearchConsumeCache.recordSearchId(upperSearchId, eventName);
        }
    }
}
