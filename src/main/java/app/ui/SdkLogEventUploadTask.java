/*
 * Packs one SDK log line with a caller-chosen event key into the owner's envelope on the handler
 * thread it is posted to, then passes the result to the owner's callback. Level, tag, message and
 * clock go into a separate object whose string form becomes "message". run() traces the work and
 * swallows only exceptions that ExceptionFilter marks ignorable.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkLogEventUploadTask implements Runnable {
    public final ErrorState15 owner;
    public final long sessionId;
    public final long clockMs;
    public final int level;
    public final String tag;
    public final String msg;
    public final String eventKey;

    public SdkLogEventUploadTask(ErrorState15 owner, long sessionId, long clockMs, int level, String tag, String msg, String eventKey) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.clockMs = clockMs;
        this.level = level;
        this.tag = tag;
        this.msg = msg;
        this.eventKey = eventKey;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveStreamLogService@648d.uploadSDKLogEvent$1");
        try {
            uploadSdkLogEvent();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LiveStreamLogService@648d.uploadSDKLogEvent$1");
    }

    public final void uploadSdkLogEvent() {
        JSONObject localJSONObject = owner.createEnvelope(sessionId);
        if (localJSONObject != null) {
            try {
                JSONObject localJSONObject2 = new JSONObject();
                localJSONObject2.put("clockMs", clockMs);
                localJSONObject2.put("level", level);
                localJSONObject2.put("tag", tag);
                // JSONObject.put with a null value removes the key, so a null tag or msg is simply
                // absent from the body.
                localJSONObject2.put("msg", msg);
                // Example: level 4, tag "Cam", msg "x" yield message text for
                // {"clockMs":…,"level":4,"tag":"Cam","msg":"x"} under the given event_key.
                JSONObject localJSONObject3 = localJSONObject.put("event_key", eventKey);
                Object localJSONObject4 = localJSONObject2;
                localJSONObject3.put("message", ViewUtils2.toJsonString((JSONObject) localJSONObject4));
                if (owner.callback != null) {
                    owner.callback.onResult(localJSONObject);
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
