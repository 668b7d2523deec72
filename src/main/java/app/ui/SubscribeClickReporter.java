/*
 * Reports a subscribe icon click as the "livesdk_subscribe_icon_click" event, built from the
 * video's aid and two optional string entries in a parameter map. The third argument is ignored,
 * and the result is always a SensorResult holding null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;

public final class SubscribeClickReporter implements ThreeArgCallback, SubscribeEventSensor {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        Map map = (Map) obj2;
        String aid = "";
        Aweme aweme;
        // group_id falls back to "" when the params, their Aweme or its aid is null.
        if (!(videoItemParams == null || (aweme = videoItemParams.getAweme()) == null)) {
            aid = aweme.getAid();
            if (aid == null) {
                aid = "";
            }
        }
        Object str = null;
        Object obj4 = map != null ? map.get("subscribe_state") : null;
        // Non-string values count as missing; for example, subscribe_state mapped to Integer 1 is
        // sent as the empty string.
        if (!(obj4 instanceof String)) {
            obj4 = null;
        }
        String str2 = "";
        String str3 = (String) obj4;
        if (str3 == null) {
            str3 = str2;
        }
        if (map != null) {
            str = map.get("show_entrance");
        }
        if (str instanceof String) {
            str2 = (String) str;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("group_id", aid);
        paramsBuilder.putSanitized("subscribe_state", str3);
        paramsBuilder.putSanitized("show_entrance", str2);
        // The show_entrance value is sent under both the show_entrance and click_position keys.
        paramsBuilder.putSanitized("click_position", str2);
        EventTracker.trackEventAll("livesdk_subscribe_icon_click", paramsBuilder.params);
        return new SensorResult(null);
    }
}
