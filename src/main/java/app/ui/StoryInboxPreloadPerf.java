/*
 * Holds the boot preload timestamps and reports them as one story_inbox_preload_perf event. The
 * event carries the offsets of preload start and end from startTime, the preload duration, success
 * or fail, and an error message.
 */
package app.ui;

import org.json.JSONObject;

public final class StoryInboxPreloadPerf {

    public static final StoryInboxPreloadPerf INSTANCE = new StoryInboxPreloadPerf();
    public static long startTime;

    public static long preloadStart;

    public static long preloadEnd;

    public static void reportPerf(boolean success, String errorMsg){
        JSONObject json = new JSONObject();
        try {
            // With startTime 1000, preloadStart 1200 and preloadEnd 1500, this records 200, 300
            // and 500.
            json.put("start_preload_node", preloadStart - startTime);
            json.put("preload_duration", preloadEnd - preloadStart);
            json.put("end_preload_node", preloadEnd - startTime);
            json.put("result", success ? "success" : "fail");
            _01ih.constructor_impl(json.put("error_msg", errorMsg));
        } catch (final Throwable e) {
            // A JSON failure is caught, so the event is still sent with whatever fields were put
            // before it.
            _01ih.constructor_impl(new _00x9(e));
        }

        MonitorUtils.monitorEvent("story_inbox_preload_perf", json);
    }
}
