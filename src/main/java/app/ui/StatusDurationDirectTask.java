/*
 * Runnable that defers one status-and-duration report under a fixed name. It captures an int and a
 * status JSON object. When run, it calls monitorStatusAndDuration on the MonitorLogger instance
 * inside trace markers.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusDurationDirectTask implements Runnable {
    public final MonitorLogger service;
    public final String name;
    public final int payload;
    public final JSONObject extras;
    public final JSONObject statusJson;

    public StatusDurationDirectTask(int payload, MonitorLogger service, JSONObject statusJson) {
        this.service = service;
        this.name = "bd_hybrid_monitor_service_all_in_one";
        this.payload = payload;
        // extras is always null here, so the third argument of the report is null and statusJson
        // goes fourth.
        this.extras = null;
        this.statusJson = statusJson;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        String string = this.name;
        int payload = this.payload;
        JSONObject jsonObject = this.extras;
        JSONObject jsonObject2 = this.statusJson;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDurationDirect$1L");
        // The int captured at construction is passed as the second argument as is. The end marker
        // is skipped if this call throws.
        MonitorLogger.getInstance().monitorStatusAndDuration(string, payload, jsonObject, jsonObject2);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDurationDirect$1L");
    }
}
