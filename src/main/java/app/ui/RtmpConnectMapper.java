/*
 * Builds the RTMP connect stage parameters of the go-live push-stream event, selected by bit value
 * 4 of the stage mask in GoLiveEventLogger.logPushStream.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RtmpConnectMapper extends FunctionReferenceBase implements Function1<GoLiveEventData, Map<String, ? extends String>> {
    public RtmpConnectMapper(Object obj) {
        super(1, obj, GoLiveEventLogger.class, "onRtmpConnectDone", "onRtmpConnectDone(Lcom/bytedance/android/livesdk/broadcast/utils/log/GoLiveEventData;)Ljava/util/Map;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Map<String, ? extends String> invoke(GoLiveEventData goLiveEventData) {
        GoLiveEventData goLiveEventData2 = goLiveEventData;
        HashMap hashMap = new LinkedHashMap();
        // Calls computeDuration statically, which gives the same result as the INSTANCE calls
        // elsewhere; it is unclamped, so an unset end of 0 with start 800 and base 0 gives -800.
        long duration = GoLiveEventLogger.computeDuration(goLiveEventData2.startTime, goLiveEventData2.createRoomBase, goLiveEventData2.rtmpConnectEnd);
        // Error code 0 picks the success key and writes 0; any other code picks the fail key and
        // is sent as it is.
        if (goLiveEventData2.rtmpConnectErrorCode == 0) {
            hashMap.put("t_rtmp_connect_success", String.valueOf(duration));
            hashMap.put("r_rtmp_connect_error_code", "0");
        } else {
            hashMap.put("t_rtmp_connect_fail", String.valueOf(duration));
            hashMap.put("r_rtmp_connect_error_code", String.valueOf(goLiveEventData2.rtmpConnectErrorCode));
        }
        return hashMap;
    }
}
