/*
 * Builds a one-entry map holding a room's "screen_adaptation" label. It first filters on room,
 * data channel, stream type and enlarge-view info, then decides orientation from a width/height
 * pair read from the data channel, and finally lets landscapeView or portraitView pick the label.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.EnlargeViewInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ScreenAdaptationParams {
    public static final int DEFAULT_VALUE = 0;

    public static Map buildScreenAdaptation(Room room, DataChannel dataChannel) {
        String enlargeView;
        // Any failed precondition returns null rather than an empty map, so callers must
        // null-check the result.
        if (room == null || dataChannel == null) return null;
        LiveMode streamType = room.getStreamType();
        // Only LIVE_STUDIO and THIRD_PARTY streams get a label; VIDEO, voice and the others stop
        // here.
        if (streamType != LiveMode.LIVE_STUDIO && streamType != LiveMode.THIRD_PARTY) return null;
        EnlargeViewInfo info = room.enlargeViewInfo;
        if (info == null) return null;
        // When no pair is stored, width and height stay 0, which forces the portrait branch below.
        Pair pair = (Pair) dataChannel.cd0(PairZeroDefaultB.class);
        int height = 0;
        int width = 0;
        if (pair != null) {
            width = ((Number) pair.getFirst()).intValue();
            height = ((Number) pair.getSecond()).intValue();
        }
        // Landscape when not a multi-stream scene and the first dimension is at least the second
        boolean isLandscape = room.multiStreamScene != 1 && width > 0 && height > 0 && width >= height;
        if (info.enablerEnlargeView) {
            if (isLandscape) {
                int landscapeView = info.landscapeView;
                // Example: a 1920x1080 pair with multiStreamScene 0 is landscape, so landscapeView
                // 2 gives "1:1crop"; any value other than 1 or 2 gives "original".
                enlargeView = landscapeView == 1 ? "4:3crop" : landscapeView == 2 ? "1:1crop" : "original";
            } else {
                int portraitView = info.portraitView;
                // A 720x1280 pair, or any multi-stream room, takes this branch, so portraitView 1
                // gives "fill_screen".
                enlargeView = portraitView == 1 ? "fill_screen" : portraitView == 2 ? "fit_screen" : "original";
            }
        } else {
            enlargeView = "original";
        }
        // A LinkedHashMap keeps insertion order, though only one key is ever written here.
        HashMap hashMap = new LinkedHashMap();
        hashMap.put("screen_adaptation", enlargeView);
        return hashMap;
    }
}
