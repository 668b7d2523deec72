/*
 * Reports a subscribe icon display as the "livesdk_subscribe_icon_show" event with group_id,
 * subscribe_state and show_entrance. The third argument is ignored, and a SensorResult holding
 * null is always returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Map;

public final class SubscribeShowReporter implements ThreeArgCallback, SubscribeEventSensor {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        Map map = (Map) obj2;
        String aid = "";
        Aweme aweme;
        // A null VideoItemParams, Aweme or aid leaves group_id as the empty string.
        if (!(videoItemParams == null || (aweme = videoItemParams.getAweme()) == null)) {
            aid = aweme.getAid();
            if (aid == null) {
                aid = "";
            }
        }
        Object obj4 = map != null ? map.get("subscribe_state") : null;
        if (!(obj4 instanceof String)) {
            obj4 = null;
        }
        String str = "";
        String str2 = (String) obj4;
        if (str2 == null) {
            str2 = str;
        }
        // Both map entries are used only when they are Strings, so a null map or a value such as
        // Boolean true yields the empty string.
        Object obj5 = map != null ? map.get("show_entrance") : null;
        if (!(obj5 instanceof String)) {
            obj5 = null;
        }
        String str3 = (String) obj5;
        if (str3 != null) {
            str = str3;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("group_id", aid);
        paramsBuilder.putSanitized("subscribe_state", str2);
        paramsBuilder.putSanitized("show_entrance", str);
        EventTracker.trackEventAll("livesdk_subscribe_icon_show", paramsBuilder.params);
        return new SensorResult(null);
    }
}
