/*
 * Runnable that builds a monitor event from the service name and status, with only the last JSON
 * slot filled. When the build is non-null, it reports the event as monitorStatusRate. Throwables
 * that ExceptionFilter.check rejects are rethrown.
 */
package app.ui;

import org.json.JSONObject;

public final class StatusRateReporter implements Runnable {
    public final String serviceName;

    public final int status;

    public final JSONObject statusJson;

    @Override
    public void run() {
        TraceLogger.begin("ApmAgent@713b.monitorStatusRate$1");
        try {
            JSONObject encode = new MonitorEventBuilder(serviceName, status, null, null, null, statusJson).build();
            if (encode != null) {
                EventReporter36.reportEvent("monitorStatusRate", ViewUtils5.toMap(encode));
            }
        } catch (Throwable th2) {
            if (!ExceptionFilter.check(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ApmAgent@713b.monitorStatusRate$1");
    }

    /**
     * In the arguments, the status comes before the service name.
     */
    public StatusRateReporter(int i, String str, JSONObject jSONObject) {
        this.serviceName = str;
        this.status = i;
        this.statusJson = jSONObject;
    }
}
