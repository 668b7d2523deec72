/*
 * Picks the slate group type entry out of a config's live-room state tags.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  提取直播间状态标签中的 slate 分组类型
 */

public final class SlateTagExtractor {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns null when config, log data or the state map is null, or when the map is empty.
     * Otherwise it returns a new insertion-ordered map holding only the slate group type entry,
     * which is empty if that key is absent.
     */
    public static final Map<String, String> extractSlateTags(EnterRoomConfig config) {
        Map<String, String> result = null;
        if (config != null) {
            EnterRoomConfig.LogData data = config.mLogData;
            if (data != null) {
                Map<String, String> states = data.liveRoomStatesTagMap;
                if (states != null && !states.isEmpty()) {
                    result = new LinkedHashMap<>();
                    String key = "live_card_optimus_slate_group_type";
                    if (states.containsKey(key)) {
                        result.put(key, states.get(key));
                    }
                }
            }
        }
        return result;
    }

}
