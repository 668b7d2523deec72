/*
 * Bridge action that posts a named event to EventBus4, with its params serialised to a JSON string
 * and an is_sticky flag passed to postSticky. It needs no scope lookup and reads only the request
 * map.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class StickyEventMethod implements ActionHandler7 {
    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Map<String, Object> map3;
        boolean z;
        Object obj;
        Object obj2;
        Object obj3;
        if (map != null) {
            obj = map.get("event");
        } else {
            obj = null;
        }
        String str2 = obj instanceof String ? (String) obj : null;
        if (map != null && (obj2 = map.get("params")) != null) {
            map3 = IntParser.parseMap(obj2);
            obj3 = map.get("is_sticky");
        } else {
            map3 = null;
            if (map == null) {
                obj3 = null;
            } else {
                obj3 = map.get("is_sticky");
            }
        }
        Integer parseInt = IntParser.parseInt(obj3);
        // is_sticky counts only when IntParser.parseInt yields exactly 1; anything else, including
        // an absent key, posts with false.
        z = parseInt != null && parseInt.intValue() == 1;
        if (str2 != null && str2.length() != 0) {
            String str3;
            if (map3 != null) {
                Object a;
                // Any Throwable from building the JSONObject or converting it is captured as a
                // ResultFailure instead of escaping the handler.
                try {
                    a = ViewUtils5.toJsonString(new JSONObject(map3));
                    Result2.constructor_impl(a);
                } catch (Throwable th) {
                    a = new ResultFailure(th);
                    Result2.constructor_impl(a);
                }
                str3 = (String) (Result2.isFailure_impl(a) ? null : a);
                // Both a failed conversion and missing params send an empty string as the payload.
                if (str3 == null) {
                    str3 = "";
                }
            } else {
                str3 = "";
            }
            EventBus4.getInstance().postSticky(str2, str3, z);
            return new SeaPdpActionResult2(null, null, null, 7);
        }
        return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "event is null", null, 4);
    }
}
