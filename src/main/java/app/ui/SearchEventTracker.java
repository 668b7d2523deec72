/*
 * Tracks only two event names, and on each tracked event pushes a fixed cursor delta to the search
 * session holder.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class SearchEventTracker implements SearchEventListener {
    @Override
    public final boolean shouldTrack(String str) {
        // The match is exact, so any other spelling or case of these names is not tracked.
        return ListUtils16.listOf(new String[]{"search_result_click", "feed_enter"}).contains(str);
    }

    @Override
    public final void track(JSONObject jSONObject, Map map) {
        // Ignores the payload and the map, so every call sends the same delta.
        SearchCursorDelta searchCursorDelta = new SearchCursorDelta(true, 0L, 0L, 0L, 14);
        SearchContextAbility.getSessionHolder().updateCursor(searchCursorDelta);
    }
}
