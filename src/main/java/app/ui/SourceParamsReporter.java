/*
 * Five-argument callback that reports a fragment's current stream settings. It unboxes fps, width,
 * height, bitrate and bitrate level in that argument order. It then sends them, with the room and
 * user ids, as a livesdk_dual_device_source_params event, and stores fps and resolution as cast
 * report parameters. Bitrate and level go only to the event, not to the report parameters.
 */
package app.ui;

import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceSourceFragmentV2;

import kotlin.Pair;
import kotlin.Unit;

public final class SourceParamsReporter extends LambdaBase implements FiveArgCallback {
    public final GameDualDeviceSourceFragmentV2 fragment;
    public SourceParamsReporter(GameDualDeviceSourceFragmentV2 fragment) {
        // Passes the argument count, 5, which matches invoke's five parameters.
        super(5);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object param1, Object param2, Object param3, Object param4, Object param5) {
        // Each argument must be a Number. Any other type throws ClassCastException, and null
        // throws NullPointerException, before anything is sent.
        int fps = ((Number)param1).intValue();
        int w = ((Number)param2).intValue();
        int h = ((Number)param3).intValue();
        int bitrate = ((Number)param4).intValue();
        int level = ((Number)param5).intValue();
        GameDualDeviceSourceFragmentV2 fragment = this.fragment;
        String roomId = fragment.roomId;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_dual_device_source_params");
        // putValue takes the value first and the key second. roomId is read from the fragment at
        // call time, so it reflects the fragment's current value.
        event.putValue(roomId, "room_id");
        event.putValue(CastReporter.getUserId(), "user_id");
        event.putValue(w, "video_w");
        event.putValue(h, "video_h");
        event.putValue(fps, "fps");
        event.putValue(bitrate, "bit_rate");
        event.putValue(level, "bit_rate_level");
        event.send();
        Pair<String, String> fpsParam = new Pair("fps", String.valueOf(fps));
        CastChannelHelper.putReportParam(fpsParam);
        Pair<String, String> heightParam = new Pair("resolution_height", String.valueOf(h));
        CastChannelHelper.putReportParam(heightParam);
        Pair<String, String> widthParam = new Pair("resolution_width", String.valueOf(w));
        CastChannelHelper.putReportParam(widthParam);
        // Returns Unit.INSTANCE because the callback produces no result.
        return Unit.INSTANCE;
    }
}
