/*
 * Runnable that defers one status-and-duration report without a duration object. When run, it
 * sends the captured name, int and extras JSON to the stored service between trace markers.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusDurationStringTask implements Runnable {
    public final MonitorLogger service;
    public final String name;
    public final int duration;
    public final JSONObject extras;

    public StatusDurationStringTask(int duration, MonitorLogger service, String name, JSONObject extras) {
        this.service = service;
        this.name = name;
        this.duration = duration;
        this.extras = extras;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        String string = this.name;
        int duration = this.duration;
        JSONObject jsonObject = this.extras;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$2L");
        // null fills the third slot, which other tasks use for a duration object, and extras goes
        // fourth.
        service.monitorStatusAndDuration(string, duration, null, jsonObject);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$2L");
    }
}
