/*
 * Runnable that defers one status-and-duration report. A long elapsed value is converted into a
 * JSON object when the task runs, then sent with the name, an int and extras to the stored
 * service.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusDurationLongJsonTask implements Runnable {
    public final MonitorLogger service;
    public final long elapsed;
    public final String name;
    public final int duration;
    public final JSONObject extras;

    public StatusDurationLongJsonTask(MonitorLogger service, long elapsed, String name, int duration, JSONObject extras) {
        this.service = service;
        this.elapsed = elapsed;
        this.name = name;
        this.duration = duration;
        this.extras = extras;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        long elapsed = this.elapsed;
        String name = this.name;
        int duration = this.duration;
        JSONObject extras = this.extras;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$4L");
        // durationOf builds the duration object at run time from the captured long, rather than at
        // construction.
        JSONObject duration2 = MonitorLogger.durationOf(elapsed);
        // This call goes to the service captured in the constructor; the end marker is skipped if
        // it throws.
        service.monitorStatusAndDuration(name, duration, duration2, extras);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$4L");
    }
}
