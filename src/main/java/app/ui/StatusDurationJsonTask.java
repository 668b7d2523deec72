/*
 * Runnable that defers one status-and-duration report. It captures a name, an int and two JSON
 * objects. When run, it sanitizes extras and passes both objects to monitorStatusAndDuration on
 * the MonitorLogger instance.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusDurationJsonTask implements Runnable {
    public final MonitorLogger service;
    public final JSONObject extras;
    public final String name;
    public final int duration;
    public final JSONObject statusJson;

    public StatusDurationJsonTask(int duration, MonitorLogger service, String name, JSONObject extras, JSONObject statusJson) {
        this.service = service;
        this.extras = extras;
        this.name = name;
        this.duration = duration;
        this.statusJson = statusJson;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        JSONObject jsonObject = this.extras;
        String string = this.name;
        int duration = this.duration;
        JSONObject jsonObject2 = this.statusJson;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$5L");
        // Sanitizing happens when the task runs, not when it is built, so changes to extras made
        // before then are included.
        JSONObject sanitized = MonitorLogger.sanitize(jsonObject);
        // Order matters: statusJson is the third argument and the sanitized extras the fourth.
        MonitorLogger.getInstance().monitorStatusAndDuration(string, duration, jsonObject2, sanitized);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$5L");
    }
}
