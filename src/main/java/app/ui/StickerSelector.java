/*
 * Applies a schema and source to a room sticker found by name and announces the selection. When
 * stickers are loaded and the editable check has run, selectSticker works synchronously. It
 * updates the sticker and reports success or not-found to the callback. It then dispatches
 * SelectRoomStickerEvent on the data channel if one is set. Otherwise it starts effect loading or
 * the editable check, and hands the work to StickerSchemaApplyCoroutine on the I/O dispatcher.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.chatroom.event.SelectRoomStickerEvent;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class StickerSelector {
    public static final EventFlow2 eventFlow;
    public static DataChannel dataChannel;

    static {
        DataChannel unused = StickerSelector.dataChannel;
        eventFlow = ChannelFactory2.create(0, 0, null, 7);
    }

    public static void selectSticker(String str, String str2, String str3, Function2 function2) {
        RoomSticker findStickerByName;
        // The flag is only checked for null, so a false result from the check still takes the
        // synchronous path.
        if (LiveUtilsKt.isTrue(!((ArrayList) StickerRepository2.getAllStickers()).isEmpty()) && InteractiveStickers.interactiveStickerEnabled != null) {
            Boolean bool = Boolean.TRUE;
            findStickerByName = StickerRepository2.findStickerByName(str);
            if (findStickerByName != null) {
                // The sticker returned by the repository is modified in place.
                findStickerByName.schema = str2;
                findStickerByName.source = str3;
                if (function2 != null) {
                    // The callback hears of success before the event is dispatched, and also when
                    // no data channel is set.
                    function2.invoke(bool, "success");
                }
                DataChannel channel = dataChannel;
                if (channel != null) {
                    channel.dispatchEvent(SelectRoomStickerEvent.class, findStickerByName);
                    return;
                }
                return;
            }
            if (function2 != null) {
                function2.invoke(Boolean.FALSE, "sticker not found");
                return;
            }
            return;
        }
        // Stickers or the editable check are not ready yet: trigger loading, then apply asynchronously.
        if (!LiveUtilsKt.isTrue(!((ArrayList) StickerRepository2.getAllStickers()).isEmpty())) {
            ServiceLocator26.get(IEffectService.class).getLiveEffectDataProvider();
            // With no stickers loaded, effects are fetched and prepared through the current data
            // channel, which may be null.
            EffectDownloader.fetchEffects(dataChannel);
            ServiceLocator26.get(IEffectService.class).getLiveEffectDataProvider();
            EffectDownloader.prepareEffects(dataChannel);
        } else if (InteractiveStickers.interactiveStickerEnabled == null) {
            StickerRepository2.requestEditableCheck();
        }
        // Both cases then launch the apply coroutine with the original name, schema and callback.
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new StickerSchemaApplyCoroutine(str, str2, null, function2), 2);
    }
}
