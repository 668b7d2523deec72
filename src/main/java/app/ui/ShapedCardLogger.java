/*
 * Fills a JSON event with fixed page fields, location state, the video's group id, extra entries
 * from the data map's event_params, and the current creation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ShapedCardLogger {
    public static void addLogParams(JSONObject json, VideoItemParams params, Map data) {
        JsonUtils17.put(json, "btm", "a2270.b2001.c33745.d0");
        JsonUtils17.put(json, "current_page", "homepage_hot");
        JsonUtils17.put(json, "enable_location", LocationPermissionManager.INSTANCE.isAvailable(0, ApplicationProvider.getApplication()));
        JsonUtils17.put(json, "from_gps_card_type", TrendingFeatureGate.getLevel());
        String gid = "";
        Aweme aweme;
        // group_id falls back to an empty string when params, its Aweme or the group id is null.
        if ((params != null) && (aweme = params.getAweme()) != null && (gid = aweme.getGroupId()) == null) {
            gid = "";
        }
        JsonUtils17.put(json, "group_id", gid);

        Object eventParams;
        if (data != null) {
            eventParams = data.get("event_params");
        } else {
            eventParams = null;
        }
        // Only entries with String keys are copied, and a non-map event_params is skipped; these
        // entries are written after the fixed fields.
        if (eventParams instanceof Map<?, ?>) {
            Set<Map.Entry> entrySet = ((Map) eventParams).entrySet();
            if (entrySet != null) {
                for (Map.Entry<?, ?> entry : entrySet) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    if (key instanceof String && ((String) key) != null) {
                        JsonUtils17.put(json, (String) key, value);
                    }
                }
            }
        }
        String creationId = ExploreNearbyState.creationId;
        // A null creation id is written as an empty string.
        JsonUtils17.put(json, "creation_id", creationId != null ? creationId : "");
    }
}
