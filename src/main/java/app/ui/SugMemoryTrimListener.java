/*
 * Drops the in-memory sug cache under memory pressure. Based on the mapped event type, it logs a
 * performance event and clears ECSugTrieCacheManager's cached response and trie children. This
 * happens either for low physical memory or for low memory at levels 8 or 9.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SugMemoryTrimListener implements MemoryEventListener {
    public static final SugMemoryTrimListener INSTANCE = new SugMemoryTrimListener();

    @Override
    public final void onEvent(MemoryEvent event) throws JSONException {
        LowMemoryType type = event.type;
        int i;
        // A null type maps to -1, which matches neither case, so the event is ignored.
        if (type == null) {
            i = -1;
        } else {
            i = EnumsMappingHolder20.lowMemoryTypeMap[type.ordinal()];
        }
        if (i != 1) {
            if (i == 2) {
                JSONObject category = new JSONObject();
                category.put("scene", "low_physical_memory");
                EventTracker28.trackEvent("ec_search_performance_trace", category);
                ECSugTrieCacheManager.cachedResponse = null;
                // Clearing the children empties the trie but keeps the same root object.
                ECSugTrieCacheManager.trie.root.children.clear();
            }
            return;
        }
        int code = event.level;
        // Only levels 8 and 9 clear the cache; for level 8 the scene reads low_memory_8.
        if (code != 8 && code != 9) {
            return;
        }
        JSONObject category = new JSONObject();
        category.put("scene", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("low_memory_").append(event.level)));
        EventTracker28.trackEvent("ec_search_performance_trace", category);
        ECSugTrieCacheManager.cachedResponse = null;
        ECSugTrieCacheManager.trie.root.children.clear();
    }
}
