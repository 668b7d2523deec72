/*
 * Sends tracking events for content communication, Lynx card errors and state context.
 * sendCommunicationLog fills a builder through EventParamsInitializer, copies the builder into
 * JSON and sends it from a coroutine on a background dispatcher in the global scope. logException
 * calls it with defaults chosen by a bit mask. The two instance methods merge the host's track
 * params with fixed fields and pass the map to EventLogger.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONObject;

public final class SeaContentLogger {
    public static final int DEFAULT_FLAGS = 0;
    public final TrackParamsHost trackParamsHost;

    static {
        new SeaContentDebugLog();
    }

    public SeaContentLogger(TrackParamsHost trackParamsHost) {
        this.trackParamsHost = trackParamsHost;
    }

    /**
     * Bits in i select defaults: 32 clears obj, 64 sets code to UNKNOWN_ERROR, and 128 sets the
     * duration to zero. For example, i = 96 (32 | 64) discards the passed obj and code but keeps
     * j.
     */
    public static void logException(SeaContentLogger seaContentLogger, Exception ex, String name, EventType3 type, EventRole step, EventPhase operation, Object obj, ErrorCode2 code, long j, int i) {
        if ((32 & i) != 0) {
            obj = null;
        }
        if ((i & 64) != 0) {
            code = ErrorCode2.UNKNOWN_ERROR;
        }
        if ((i & 128) != 0) {
            j = 0;
        }
        // The message can be null; EventParamsInitializer then writes no "message" entry.
        String message = ex.getMessage();
        sendCommunicationLog(name, type, step, operation, obj, message, code, j);
    }

    public static void sendCommunicationLog(String name, EventType3 type, EventRole step, EventPhase operation, Object obj, String message, ErrorCode2 code, long j) {
        // The container is LYNX only when obj is a bridge context; null or any other object counts
        // as NATIVE.
        DataSource3 container = obj instanceof BridgeSdkContext ? DataSource3.LYNX : DataSource3.NATIVE;
        EventParamsInitializer initializer = new EventParamsInitializer(name, type, step, container, operation, message, code, j);
        JSONObject jSONObject = new JSONObject();
        EventParamsBuilder builder = new EventParamsBuilder();
        initializer.invoke(builder);
        // Holds the key being copied so a failure report can name it; it is still empty if the
        // failure happens before the first entry.
        Object key = "";
        try {
            // The builder's params are cast to a HashMap and the keys to String; a different map
            // type or key type throws ClassCastException, which the catch below handles.
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) builder.params).entrySet()) {
                key = entry.getKey();
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            // The event is sent from a coroutine on a background dispatcher, so this method can
            // return before the event is delivered.
            CoroutineLauncher.launch(AppScopes.GLOBAL, AppDispatchers.BACKGROUND, null, new SendEventBlock("rd_tiktokec_sea_content_communication", null, jSONObject), 2);
        } catch (Exception e) {
            // A failure while copying or launching is reported with the event name and the last
            // key reached, and is not rethrown.
            ErrorReporter22.reportException(e,
                    StringBuilderCache.release(StringBuilderCache.obtain().append("ECLoggerUtils, sendLog4: fail send event ")
                    .append("rd_tiktokec_sea_content_communication").append(", key = ").append((String) key)));
        }
    }

    /**
     * Later putAll calls win: code and message replace host params with the same keys, and entries
     * from map replace both. A null track params map or a null map argument makes putAll throw.
     */
    public final void logLynxCardError(LynxCardError error, String message, Map<String, ? extends Object> map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(this.trackParamsHost.getTrackParams());
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("code", error.getCode());
        pairArr[1] = new Pair("message", message);
        linkedHashMap.putAll(MapUtilsKt.mapOfPairs(pairArr));
        linkedHashMap.putAll(map);
        EventLogger.track("rd_tiktokec_sea_content_lynx_card_error", linkedHashMap);
    }

    /**
     * Null track params are skipped, and a null source becomes an empty string. Schema is taken
     * from map only when the value is a String, otherwise it is empty; for example {"schema": 5}
     * logs schema "".
     */
    public final void logStateContext(DataOperation operation, DataErrorCode code, String dataKey, DataSource3 dataSource3, Map<String, ? extends Object> map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<String, Object> trackParams = this.trackParamsHost.getTrackParams();
        if (trackParams != null) {
            linkedHashMap.putAll(trackParams);
        }
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("operation", operation.getValue());
        pairArr[1] = new Pair("data_key", dataKey);
        pairArr[2] = new Pair("code", code.getCode());
        pairArr[3] = new Pair("message", code.getMessage());
        String source = dataSource3 != null ? dataSource3.getSource() : null;
        String str = "";
        if (source == null) {
            source = str;
        }
        pairArr[4] = new Pair("source", source);
        Object obj = map != null ? map.get("schema") : null;
        if ((obj instanceof String) && obj != null) {
            str = (String) obj;
        }
        pairArr[5] = new Pair("schema", str);
        linkedHashMap.putAll(MapUtilsKt.mapOfPairs(pairArr));
        EventLogger.track("rd_tiktokec_sea_content_state_context", linkedHashMap);
    }
}
