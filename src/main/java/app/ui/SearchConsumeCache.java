/*
 * Tracks which events were consumed under the current search id and turns them into JSON.
 * recordSearchId clears the LRU of event names when the search id changes, then stores the event.
 * buildConsumeJson looks those names up in the general_search consume scene, parses them into
 * models and serializes them, most recent first, as one JSON array. getRecentConsumeJson instead
 * serializes each recent tracked event separately.
 */
package app.ui;

import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.h;
import com.google.gson.k;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.consume.model.SearchConsumeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchConsumeCache {

    public static boolean enabled;

    public static final SearchConsumeCache INSTANCE = new SearchConsumeCache();

    /**
     * Stored upper-cased, and recordSearchId compares case-sensitively, so callers must pass an
     * upper-cased id or the cache is cleared on every call.
     */
    public static String currentSearchId = "";

    /**
     * Both key and value are the event name; only the keys and their access order are used, capped
     * at 200 entries.
     */
    public static final LruCache<String, String> searchIdCache = new LruCache<>(200);

    public static void recordSearchId(String searchId, String eventName) {
        // A new search id drops the previous search's event names and also calls
        // cacheSearchKeyword for general_search.
        if (!TextUtils.equals(searchId, currentSearchId)) {
            searchIdCache.evictAll();
            PlayEventTracker.cacheSearchKeyword("general_search");
        }
        currentSearchId = searchId.toUpperCase(Locale.ROOT);
        searchIdCache.put(eventName, eventName);
    }

    public static String buildConsumeJson() {
        Map<String, String> snapshot = searchIdCache.snapshot();
        ConsumeScene scene = PlayEventTracker.sceneRegistry.findScene(PlayEventTracker.registryKey, "general_search");
        ArrayList<ConsumeData> events;
        // Without a registered scene the result is null; a scene with no matching records also
        // gives null.
        if (scene == null) {
            events = null;
        } else {
            events = new ArrayList<>();
            for (Map.Entry<String, String> entry : snapshot.entrySet()) {
                ConsumeData data = scene.records.lookup(entry.getKey());
                if (data != null) {
                    events.add(data);
                }
            }
        }

        if (events != null) {
            if (events.isEmpty()) {
                return null;
            }
            List<SearchConsumeModel> consumeModels = new ArrayList<>();
            for (ConsumeData data : events) {
                SearchConsumeModel model = SearchConsumeModelParser.parse(data);
                if (model != null) {
                    consumeModels.add(model);
                }
            }

            // The snapshot runs from least to most recently used, so reversing it puts the most
            // recent event first.
            Collections.reverse(consumeModels);

            try {
                Type listType = new RecentConsumeModelListToken().getType();
                k tree = null;
                try {
                    Gson gson = new Gson();
                    tree = gson.LJIL(consumeModels, listType);
                } catch (Throwable t) {
                    // a failed serialization falls back to an empty array
                }

                h array = new h();
                if (tree != null) {
                    array = tree.LJIIL();
                }

                return array.toString();
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static ArrayList getRecentConsumeJson() {
        ArrayList jsonList = new ArrayList();

        ArrayList<ConsumeData> recentEvents =
                PlayEventTracker.getRecentEvents(20);
        // A null or empty list of recent events yields an empty result list, never null.
        if (recentEvents != null && !recentEvents.isEmpty()) {
            for (ConsumeData data : recentEvents) {
                SearchConsumeModel model = SearchConsumeModelParser.parse(data);
                if (model != null) {
                    String json = GsonProtectorUtils.toJson(
                            GsonProviderHolder.getGson().getGson(), model);
                    jsonList.add(json);
                }
            }
        }
        return jsonList;
    }
}
