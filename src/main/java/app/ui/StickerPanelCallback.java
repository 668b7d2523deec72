/*
 * Relays the room sticker fetch outcome to the weakly held data channel. Success stores the groups
 * as given; failure sends a fail event and then posts query status 3.
 */
package app.ui;

import com.bytedance.android.live.effect.api.RoomStickerFetchSuccessChannel;
import com.bytedance.android.live.effect.api.RoomStickerPanelFailEvent;
import com.bytedance.android.live.effect.api.StickerPropsDataQueryStatus;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Posts fetched sticker groups to RoomStickerFetchSuccessChannel, or reports the failure.
 */
public final class StickerPanelCallback implements DataCallback<RoomSticker> {

    public final WeakReference<DataChannel> channelRef;

    public StickerPanelCallback(DataChannel channel) {
        this.channelRef = new WeakReference<>(channel);
    }

    @Override
    public final void onSuccess(List<EffectGroup<RoomSticker>> data) {
        DataChannel channel = channelRef.get();
        if (channel != null) {
            // The list is posted as received, without copying or a null check.
            channel.putValue(RoomStickerFetchSuccessChannel.class, data);
        }
    }

    @Override
    public final void onFail() {
        // Each step re-reads the weak reference, so if the channel is collected between them, the
        // later post is skipped.
        DataChannel channel = channelRef.get();
        if (channel != null) {
            channel.sendEvent(RoomStickerPanelFailEvent.class);
        }

        DataChannel channel1 = channelRef.get();
        if (channel1 != null) {
            channel1.putValue(StickerPropsDataQueryStatus.class, 3);
        }
    }
}
