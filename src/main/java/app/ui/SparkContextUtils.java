/*
 * Helpers for a SparkContext: one tells whether the context's stage holder belongs to the room now
 * held in the global data channel, and the other copies host-provided props into the context.
 */
package app.ui;

import com.bytedance.android.live.browser.IHybridPropsService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class SparkContextUtils {

    public static boolean isCurrentRoomContext(SparkContext context) {
        CreateStageHolder holder = context.LJ(CreateStageHolder.class);
        if (holder == null) {
            return false;
        }
        // On the preview page, or when no room is set, the result is false; otherwise the room ids
        // are compared, so a holder id of 42 and a room id of 42 give true.
        if (!ViewUtils.isPreviewPage()) {
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            if (room != null) {
                return holder.getRoomId() == room.getId();
            }
        }
        return false;
    }

    public static void applyProps(SparkContext context) {
        // Each entry of the service's prop map is set one at a time, then the service's yi()
        // result is passed to the context's LJJLI.
        for (Map.Entry<String, String> entry : ServiceLocator26.get(IHybridPropsService.class).kl2().entrySet()) {
            context.LJJJLL(entry.getKey(), entry.getValue());
        }
        context.LJJLI(ServiceLocator26.get(IHybridPropsService.class).yi());
    }
}
