/*
 * Copies a feed item's app-log sort stats tags into an enter config's log data as an
 * insertion-ordered map.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import webcast.api.feed.SortStatsTag;
import webcast.api.feed.SortStatsTags;

public final class SortStatsTagHelper {
    public static final void copySortStatsTags(FeedItem item, EnterRoomConfig enterRoomConfig) {
        if (item != null) {
            // A LinkedHashMap keeps the tag order, and a repeated key keeps its later value. The
            // map is assigned only when non-empty, so the config otherwise keeps its previous
            // tags; a null item does nothing.
            HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            SortStatsTags sortStatsTags = item.sortStatsTags;
            if (sortStatsTags != null) {
                List<SortStatsTag> list = sortStatsTags.forAppLog;
                if (list != null) {
                    for (SortStatsTag sortStatsTag : list) {
                        linkedHashMap.put(sortStatsTag.key, sortStatsTag.value);
                    }
                }
            }
            if (!linkedHashMap.isEmpty()) {
                enterRoomConfig.mLogData.innerDrawSortStatsTag = linkedHashMap;
            }
        }
    }
}
