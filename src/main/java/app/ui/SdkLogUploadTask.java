/*
 * Packs one SDK log line into the owner's envelope on the handler thread it runs on and hands it
 * to the owner's callback, always under event key "live_sdk_log", the same key ApiCallUploadTask
 * uses. Level, tag, message and clock are serialised into one string stored as "message"; a JSON
 * error drops the record silently.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkLogUploadTask implements Runnable {
    public final ErrorState15 owner;
    public final long sessionId;
    /**
     * Milliseconds from TimeUtils.nativeNanoTime(); sessionId is the wall-clock time taken at the
     * same moment in LiveLogBridge.onLog.
     */
    public final long clockMs;
    public final int level;
    public final String tag;
    public final String msg;

    public SdkLogUploadTask(ErrorState15 owner, long sessionId, long clockMs, int level, String tag, String msg) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.clockMs = clockMs;
        this.level = level;
        this.tag = tag;
        this.msg = msg;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveStreamLogService@648d.uploadSDKLog$1");
        try {
            uploadSdkLog();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LiveStreamLogService@648d.uploadSDKLog$1");
    }

    public final void uploadSdkLog() {
        JSONObject localJSONObject = owner.createEnvelope(sessionId);
        if (localJSONObject != null) {
            try {
                JSONObject localJSONObject2 = new JSONObject();
                localJSONObject2.put("clockMs", clockMs);
                localJSONObject2.put("level", level);
                localJSONObject2.put("tag", tag);
                localJSONObject2.put("msg", msg);
                JSONObject localJSONObject3 = localJSONObject.put("event_key", "live_sdk_log");
                Object localJSONObject4 = localJSONObject2;
                // The body is stored as text, so consumers read message as a string, not a nested
                // object.
                localJSONObject3.put("message", ViewUtils2.toJsonString((JSONObject) localJSONObject4));
                if (owner.callback != null) {
                    owner.callback.onResult(localJSONObject);
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
