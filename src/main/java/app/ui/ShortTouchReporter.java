/*
 * Reports short-touch events. reportEvent merges the shared common params and a user id into the
 * caller's map, logs it, then adds event_name and sends it to the hybrid logger. reportAddItem
 * builds a map with the container id, card name and exposure flag for it.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShortTouchReporter {

    public static final Map<String, Object> commonParams = new LinkedHashMap<>();
    public static long lastTouchTime = -1L;
    public static long lastExposeTime = -1L;

    public static void reportEvent(String eventName, Map params) {
        // The caller's map is changed in place, and common params overwrite any keys of the same
        // name already in it.
        params.putAll(commonParams);
        UserIdEncoder.addUserId(params);
        ErrorReporter18.log(0, eventName, params);
        params.put("event_name", eventName);
        LiveLogger2.getInstance().logEvent("ttlive_hybrid", params);
    }

    public static final void reportAddItem(String id, String name, boolean exposed) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("container_id", id);
        params.put("card_name", name);
        params.put("exposed", exposed);
        reportEvent("ttlive_short_touch_add_item", params);
    }
}
