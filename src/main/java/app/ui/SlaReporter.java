/*
 * Runnable that records an SLA sample. It marks the service in SlaTracker, then sends the shared
 * agent an api_all event with the start and end times, API name, stage, code and converted extra
 * JSON. run wraps this work in trace markers and rethrows any throwable that ExceptionFilter.check
 * rejects.
 */
package app.ui;

import org.json.JSONObject;

public final class SlaReporter implements Runnable {
    public final String apiName;

    public final int code;

    public final JSONObject extra;

    public final long startMs;

    public final String serviceName;

    public final String stage;

    public final long endMs;

    public final void reportSla() {
        SlaTracker.track(serviceName);
        ApmAgentHolder.agent.report(new SlaEvent("api_all", startMs, endMs, serviceName, apiName, stage, code, EventReporter36.convertExtra(extra, false)));
    }

    @Override
    public void run() {
        TraceLogger.begin("ApmAgent@713b.monitorSLA$1");
        try {
            reportSla();
        } catch (Throwable th2) {
            if (!ExceptionFilter.check(th2)) {
                throw th2;
            }
        }
        // The trace end is reached only when reporting succeeds or when the throwable was filtered
        // out.
        TraceLogger.end("ApmAgent@713b.monitorSLA$1");
    }

    public SlaReporter(long j, long j2, String str, String str2, String str3, int i, JSONObject jSONObject) {
        this.serviceName = str;
        this.startMs = j;
        this.endMs = j2;
        this.apiName = str2;
        this.stage = str3;
        this.code = i;
        this.extra = jSONObject;
    }
}
