/*
 * Runnable that records link-mic session state into the shared AudienceStats.params map and
 * AnchorState2 when run. run() brackets reportSessionState with TraceLogger begin and end; a
 * throwable that ExceptionFilter deems ignorable is swallowed, and any other is rethrown. In
 * multi-guest mode non-owners have monitoring switched on, role, channel_id, linkmic_id and
 * layout_id are filled, and a link_mic_multiguest event is reported; otherwise the ids may be
 * blanked and non-owners have monitoring switched off.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUpdatePushParamStoreIdSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class SessionMonitorTask implements Runnable {
    public final boolean isMultiGuest;
    public final RtcUserInfo userInfo;
    public final LinkMicSessionApi2 sessionApi;
    public final boolean needsReset;

    public SessionMonitorTask(LinkMicSessionApi2 sessionApi, RtcUserInfo info, boolean multiGuest, boolean needsReset) {
        this.isMultiGuest = multiGuest;
        this.userInfo = info;
        this.sessionApi = sessionApi;
        this.needsReset = needsReset;
    }

    public final void reportSessionState() {
        boolean multiGuest = this.isMultiGuest;
        String empty = "";
        if (multiGuest) {
            RtcUserInfo info = this.userInfo;
            if (!ViewUtils.isTrue(info != null ? Boolean.valueOf(info.isOwner()) : null)) {
                AnchorState2.INSTANCE.setMonitoring(true);
            }
            AudienceStats.INSTANCE.getClass();
            boolean isHost = false;
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            if (room != null) {
                User owner = room.getOwner();
                // The user counts as host only when the room exists and its owner's id equals the
                // current user's id; otherwise role is guest.
                if (owner != null && owner.getId() == ServiceLocator26.getService(IHostUser.class).getCurUserId()) {
                    isHost = true;
                }
            }
            // Values written here stay in the shared map until a later run overwrites them.
            Map<String, String> map = AudienceStats.params;
            map.put("role", isHost ? "host" : "guest");
            RtcUserInfo channelInfo = userInfo;
            String channelId;
            // Long.toString never yields null, so channel_id is empty only when userInfo is null;
            // a channel id of 42 becomes "42".
            if (channelInfo == null || (channelId = Long.valueOf(channelInfo.getChannelId()).toString()) == null) {
                channelId = "";
            }
            map.put("channel_id", channelId);
            RtcUserInfo linkMicInfo = userInfo;
            String linkMicId;
            if (linkMicInfo == null || (linkMicId = linkMicInfo.getLinkMicId()) == null) {
                linkMicId = "";
            }
            map.put("linkmic_id", linkMicId);
            String layoutId = sessionApi.getLayoutId();
            map.put("layout_id", layoutId != null ? layoutId : empty);
            AnchorState2.INSTANCE.reportEvent("link_mic_multiguest");
        } else {
            // The ids are blanked only when the push-param setting is on and this task was created
            // with needsReset.
            if (LinkMicUpdatePushParamStoreIdSetting.INSTANCE.getValue() && this.needsReset) {
                AudienceStats.INSTANCE.getClass();
                Map<String, String> map2 = AudienceStats.params;
                map2.put("channel_id", "");
                map2.put("linkmic_id", "");
            }
            RtcUserInfo info2 = this.userInfo;
            // Owners leave the monitoring state unchanged, both in this branch and in the
            // multi-guest one.
            if (!ViewUtils.isTrue(info2 != null ? Boolean.valueOf(info2.isOwner()) : null)) {
                AnchorState2.INSTANCE.setMonitoring(false);
                return;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SessionMonitorHelper@f11a.monitorPerformance$1");
        try {
            reportSessionState();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SessionMonitorHelper@f11a.monitorPerformance$1");
    }
}
