/*
 * Logs a track-params context event. The host's track params are merged with operation, data key,
 * code, message, source and schema, and the map is passed to EventLogger.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class SeaContentTrackParamsLogger {
    public final TrackParamsHost trackParamsHost;

    public SeaContentTrackParamsLogger(TrackParamsHost trackParamsHost) {
        this.trackParamsHost = trackParamsHost;
    }

    public final void logTrackParamsContext(TrackEventType operation, DataErrorCode code, String dataKey, DataSource3 dataSource3, Map<String, ? extends Object> map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The host's track params are not null-checked here, so a null map makes putAll throw.
        linkedHashMap.putAll(this.trackParamsHost.getTrackParams());
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("operation", operation.getValue());
        pairArr[1] = new Pair("data_key", dataKey);
        pairArr[2] = new Pair("code", code.getCode());
        pairArr[3] = new Pair("message", code.getMessage());
        Object obj = null;
        String source = dataSource3 != null ? dataSource3.getSource() : null;
        String str = "";
        // A missing data source or a null source value is logged as an empty string.
        if (source == null) {
            source = str;
        }
        pairArr[4] = new Pair("source", source);
        if (map != null) {
            obj = map.get("schema");
        }
        // Schema is used only when map holds a String under "schema"; a null map, a missing key or
        // a non-string value gives an empty string. These six fields replace any host params with
        // the same keys.
        if ((obj instanceof String) && obj != null) {
            str = (String) obj;
        }
        pairArr[5] = new Pair("schema", str);
        linkedHashMap.putAll(MapUtilsKt.mapOfPairs(pairArr));
        EventLogger.track("rd_tiktokec_sea_content_track_params_context", linkedHashMap);
    }
}
