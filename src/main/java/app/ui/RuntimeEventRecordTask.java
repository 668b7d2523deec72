/*
 * Stores an event type chosen by the caller, an event JSON and a timestamp, with no extras. When
 * run, it passes them in a RuntimeEventDispatchTask to PerfDispatcher inside one named trace
 * section.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a runtime event record to [PerfDispatcher], wrapped in a [TraceSection].
 */
public final class RuntimeEventRecordTask implements Runnable {
    public final int eventType;
    public final JSONObject eventJson;
    public final long timestamp;
    public final Map extras;

    public RuntimeEventRecordTask(int eventType, JSONObject eventJson, long timestamp) {
        this.eventType = eventType;
        this.eventJson = eventJson;
        this.timestamp = timestamp;
        this.extras = null;
    }

    @Override
    public final void run() {
        // extras is always null here, because the only constructor sets it to null and the field
        // is final.
        int eventType = this.eventType;
        JSONObject eventJson = this.eventJson;
        long timestamp = this.timestamp;
        Map extras = this.extras;
        TraceSection.begin("RuntimeEvent@d9a0.record$1L");
        PerfDispatcher.dispatch(new RuntimeEventDispatchTask(eventType, eventJson, timestamp, extras));
        TraceSection.end("RuntimeEvent@d9a0.record$1L");
    }
}
