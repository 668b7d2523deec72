/*
 * Reports one tab switch: builds a JSON event from the entry source, the entry method and a scene
 * trace session's timings, sends it, then clears the session's timing data. run adds a trace span
 * and screens exceptions through ExceptionFilter; reportTabSwitch does the work.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class TabSwitchReportRunnable implements Runnable {
    public final String enterFrom;
    public final SceneTraceSession sceneTrace;
    public final String enterMethod;

    @Override
    public void run() {

        TraceLogger.begin("TabChangeMonitor@1909.reportTabSwitch$1");
        try {
            // Exceptions that ExceptionFilter handles are dropped; others propagate and the span
            // is left open.
            reportTabSwitch();
        } catch (Throwable th) {
            if (!ExceptionFilter.handles(th)) {
                throw th;
            }
        }
        TraceLogger.end("TabChangeMonitor@1909.reportTabSwitch$1");
    }

    public TabSwitchReportRunnable(String enterFrom, SceneTraceSession sceneTrace, String enterMethod) {
        this.enterFrom = enterFrom;
        this.sceneTrace = sceneTrace;
        this.enterMethod = enterMethod;
    }

    public final void reportTabSwitch() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("enter_from", this.enterFrom);
            jSONObject.put("tab_name", this.sceneTrace.pageKey);
            // Sent as 1 or 0 according to tracingEnabled.
            jSONObject.put("is_first_switch", this.sceneTrace.tracingEnabled ? 1 : 0);
            jSONObject.put("enter_method", this.enterMethod);
            SceneTraceSession session = this.sceneTrace;
            long j = 0;
            // Only keys listed in durationKeys count toward the total, and a key with no recorded
            // duration adds 0: durationKeys [a, b] with sceneDurations {a=100, c=50} gives
            // total_duration 100.
            for (Object obj : session.durationKeys) {
                Long l = session.sceneDurations.get(obj);
                j += l != null ? l.longValue() : 0L;
            }
            jSONObject.put("total_duration", j);
            // Each scene duration is also added under its own key, so the example above adds a=100
            // and c=50; a key equal to a fixed field name overwrites that field.
            for (Map.Entry<String, Long> entry : this.sceneTrace.sceneDurations.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue().longValue());
            }
            EventTracker43.trackText2ImageJson("tab_framework_perf_switch", jSONObject);
            SceneTraceSession sceneTraceSession = this.sceneTrace;
            // Cleared only after the event is sent, so a failure before this point keeps the data;
            // durationKeys is left as is.
            sceneTraceSession.startTimes.clear();
            sceneTraceSession.spans.clear();
            sceneTraceSession.sceneDurations.clear();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime and the original throwable
        // propagates; the method never returns normally.
        throw (T) thrown;
    }
}
