/*
 * Reports a recording-session interrupt on the handler thread it is posted to. The owner's
 * envelope gets event key "session_interrupt" and a message string holding the clock and interrupt
 * flag, then goes to the owner's callback. The flag comes from AudioRecordingMonitor, where it is
 * the first recording configuration's silenced state. run() swallows exceptions ExceptionFilter
 * marks ignorable, and a JSON error drops the report.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInterruptTask implements Runnable {
    public final ErrorState15 owner;
    public final long sessionId;
    public final long clockMs;
    public final boolean interrupt;

    public SessionInterruptTask(ErrorState15 owner, long sessionId, long clockMs, boolean interrupt) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.clockMs = clockMs;
        this.interrupt = interrupt;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveStreamLogService@648d.onSessionInterrupt$1");
        try {
            reportSessionInterrupt();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LiveStreamLogService@648d.onSessionInterrupt$1");
    }

    public final void reportSessionInterrupt() {
        JSONObject localJSONObject = owner.createEnvelope(sessionId);
        if (localJSONObject != null) {
            try {
                JSONObject body = new JSONObject();
                body.put("clockMs", clockMs);
                body.put("interrupt", interrupt);
                // put returns the same envelope, so both keys land on one object.
                localJSONObject.put("event_key", "session_interrupt")
                        .put("message", ViewUtils2.toJsonString(body));
                if (owner.callback != null) {
                    owner.callback.onResult(localJSONObject);
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
