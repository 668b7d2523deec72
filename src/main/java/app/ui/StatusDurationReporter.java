/*
 * Runnable that builds a monitor event from the service name, status, status JSON and duration
 * JSON. When the build returns a non-null object, it reports the event as
 * monitorStatusAndDuration. Throwables go through ExceptionFilter.check and are rethrown when the
 * check returns false.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusDurationReporter implements Runnable {
    public final JSONObject durationJson;

    public final String serviceName;

    public final int status;

    public final JSONObject statusJson;

    @Override
    public void run() {
        TraceLogger.begin("ApmAgent@713b.monitorStatusAndDuration$1");
        try {
            JSONObject encode = new MonitorEventBuilder(serviceName, status, statusJson, null, null, durationJson).build();
            // A null build result skips reporting.
            if (encode != null) {
                EventReporter36.reportEvent("monitorStatusAndDuration", ViewUtils5.toMap(encode));
            }
        } catch (Throwable th2) {
            if (!ExceptionFilter.check(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ApmAgent@713b.monitorStatusAndDuration$1");
    }

    public StatusDurationReporter(String str, int i, JSONObject jSONObject, JSONObject jSONObject2) {
        this.serviceName = str;
        this.status = i;
        this.statusJson = jSONObject;
        this.durationJson = jSONObject2;
    }
}
