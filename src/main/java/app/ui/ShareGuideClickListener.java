/*
 * A click handler that drives a one-time guide to the share panel. It first records guide type 3.
 * If the Keva flag shows the guide already ran, it shows the "notification_toast" guide instead.
 * Otherwise it builds share parameters from the current room and data channel and opens the host
 * share panel. The flag is written only after an attempt that had both a room and a channel.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.android.live.share.IShareService;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.keva.Keva;

import java.lang.ref.Reference;
import java.util.HashMap;

public final class ShareGuideClickListener implements View.OnClickListener {
    public static final ShareGuideClickListener INSTANCE = new ShareGuideClickListener();

    @Override
    public final void onClick(View view) {
        LiveLiteModeManager.guideType = 3;
        Keva keva = LiveLiteModeManager.repo;
        // Once has_guide_to_share_panel is true, every later click takes this branch and no share
        // panel opens.
        if (keva.getBoolean("has_guide_to_share_panel", false)) {
            LiveLiteModeManager.showGuide("notification_toast");
            return;
        }
        // This is set before any null check, so it is true even when no room or channel is found
        // and nothing is shown.
        LiveLiteModeManager.sharePanelGuideShown = true;
        Room room = (Room)DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        Reference reference = LiveLiteModeManager.dataChannelSourceRef;
        DataChannel channel = null;
        DataChannelSource source;
        // The data channel comes from a held reference to a DataChannelSource. A cleared reference
        // or an absent source leaves channel null.
        if (reference != null) {
            source = (DataChannelSource)reference.get();
            if (source != null) {
                channel = source.provideDataChannel();
            }
        }

        // When either the room or the channel is null, the flag stays unset, so the next click
        // tries again.
        if (room != null) {
            if (channel != null) {
                HashMap<String, String> map = new HashMap<>();
                ShareParams2 shareParams2 = ShareReporter.buildShareParams(room, channel, ShareReporter.describeOwner(room.getOwner()), "live_room_share_button", map);
                AdLiveEnterRoomConfig config = DurationHelper.getAdEnterRoomConfig(channel);
                // A missing ad enter-room config gives a null adAid rather than an exception.
                shareParams2.adAid = config != null ? config.aid : null;
                shareParams2.adExtra = DurationHelper.getAdExtra(channel);
                shareParams2.adEnterRoomConfig = DurationHelper.getAdEnterRoomConfig(channel);
                shareParams2.manageTitle = ((IUserManageService)ServiceLocator26.getService(IUserManageService.class)).getManageTitle();
                shareParams2.putParam(true, "show_cancel");
                shareParams2.perfMode = "live_ultra_lite_perf_mode";
                ShareParam param = new ShareParam(shareParams2);
                Activity activity = LiveLiteModeManager.getTopActivity();
                // With no top activity the share is skipped, but the flag below is still stored,
                // so the guide is not offered again.
                if (activity != null) {
                    ((IShareService)ServiceLocator26.getService(IShareService.class)).share(activity, param, (LongPressCallback3)(new EmptyShareCallback()));
                }

                keva.storeBoolean("has_guide_to_share_panel", true);
            }
        }
    }
}
