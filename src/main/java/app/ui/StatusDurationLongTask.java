/*
 * Runnable that defers one status-and-duration report with no extras. When run, it turns a
 * captured long into a JSON object through durationOf and sends it, with a name and an int, to the
 * stored service.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusDurationLongTask implements Runnable {
    public final MonitorLogger service;
    public final long elapsed;
    public final String name;
    public final int duration;

    public StatusDurationLongTask(MonitorLogger service, long elapsed, String name, int duration) {
        this.service = service;
        this.elapsed = elapsed;
        this.name = name;
        this.duration = duration;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        long elapsed = this.elapsed;
        String string = this.name;
        int duration = this.duration;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$1L");
        JSONObject duration2 = MonitorLogger.durationOf(elapsed);
        // The fourth argument is null because this task carries no extras; the end marker runs
        // only if the call returns.
        service.monitorStatusAndDuration(string, duration, duration2, null);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.monitorStatusAndDuration$1L");
    }
}
