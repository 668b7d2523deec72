/*
 * Reacts to checked-state changes in three settings screens chosen by kind. Kinds 0 and 1 copy the
 * new state onto a SwitchView and a global switch setting. Both then send a live_aigc_toggle event
 * with action, timestamp, enter type, region code and user id. Kind 0 tags the event "during" and
 * also sends the change to the server through RoomSwitchApi; kind 1 tags it "before" and makes no
 * request. Kind 2 passes one push-off reason's checked state to its bottom sheet. The toggle and
 * owner fields change type with kind, and each handler casts them without a check.
 */
package app.ui;

import Y.AfS47S0110000_3;

import android.widget.CompoundButton;

import com.bytedance.android.live.adminsetting.RoomSwitchApi;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReason;
import com.ss.android.ugc.aweme.setting.serverpush.ui.PushOffReasonBottomSheetFragment;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the handlers below this instance runs.
    public final int kind;
    /**
     * A SwitchView for kinds 0 and 1, a PushOffReasonAdapter for kind 2.
     */
    public Object toggle;
    /**
     * A DisclosureSwitchBinder for kind 0, a BasePreviewSettingMainFragmentSheetInitializer for
     * kind 1, a PushOffReason for kind 2.
     */
    public Object owner;

    public SwitchCheckListener(Object toggle, Object owner, int kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.owner = owner;
    }

    public static final void onCheckedChanged0(SwitchCheckListener _this, CompoundButton buttonView, boolean isChecked) {
        ((SwitchView) _this.toggle).setChecked(isChecked);
        // The global setting is written before the event and the request, so it holds the new
        // state whatever the server request returns.
        LiveSettings.switchSetting.setEnabled(isChecked);
        DisclosureSwitchBinder disclosureSwitchBinder = (DisclosureSwitchBinder) _this.owner;
        String currentRegionCode = ServiceLocator.get(IHostAppContext.class).currentRegionCode();
        EventBuilder event = LiveEventFactory.createEvent("live_aigc_toggle");
        event.setDataChannelLogs(disclosureSwitchBinder.dataChannel);
        event.putValue(isChecked ? "on" : "off", "action_type");
        event.putValue(System.currentTimeMillis(), "timestamp");
        event.putValue("during", "enter_type");
        event.putValue(currentRegionCode, "country_code");
        // The user id falls back to 0 when there is no data channel, no session info, or a null
        // userId; a session with userId 42 sends 42.
        long id = 0;
        if (disclosureSwitchBinder.dataChannel != null) {
            RoomSessionInfo roomSessionInfo = (RoomSessionInfo) disclosureSwitchBinder.dataChannel.get(EffectBoardKey.class);
            if (roomSessionInfo != null) {
                Long l = roomSessionInfo.userId;
                id = l != null ? l : 0L;
            } else {
                id = 0;
            }
        }
        event.putValue(id, "user_id");
        event.send();
        DisclosureSwitchBinder disclosureSwitchBinder2 = (DisclosureSwitchBinder) _this.owner;
        // Without a data channel or a room, the server is not sent the change; only the local
        // setting and the event record it.
        if (disclosureSwitchBinder2.dataChannel != null) {
            Room room = (Room) disclosureSwitchBinder2.dataChannel.get(RoomChannel.class);
            if (room != null) {
                NetworkServiceLocator.getInstance().getClass();
                // The request carries the room id, code 17, the new state and 0, and its result
                // goes to a callback built from the binder and isChecked.
                Object service = NetworkServiceLocator.getService(RoomSwitchApi.class);
                ((RoomSwitchApi) service).updateSwitch(room.getId(), 17, isChecked, 0L).LJIIL(new IoMainSchedulerTransformer<>()).LJJLIL(new AfS47S0110000_3(disclosureSwitchBinder2, isChecked, 0));
            }
        }
    }

    /**
     * Does the same local update and event as kind 0, but tags it "before" and sends no server
     * request.
     */
    public static final void onCheckedChanged1(SwitchCheckListener _this, CompoundButton buttonView, boolean isChecked) {
        ((SwitchView) _this.toggle).setChecked(isChecked);
        LiveSettings.switchSetting.setEnabled(isChecked);
        BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer = (BasePreviewSettingMainFragmentSheetInitializer) _this.owner;
        basePreviewSettingMainFragmentSheetInitializer.getClass();
        String currentRegionCode = ServiceLocator.get(IHostAppContext.class).currentRegionCode();
        DataChannel dataChannel = basePreviewSettingMainFragmentSheetInitializer.dataChannel;
        EventBuilder event = LiveEventFactory.createEvent("live_aigc_toggle");
        event.setDataChannelLogs(dataChannel);
        event.putValue(isChecked ? "on" : "off", "action_type");
        event.putValue(System.currentTimeMillis(), "timestamp");
        event.putValue("before", "enter_type");
        event.putValue(currentRegionCode, "country_code");
        long id = 0;
        if (dataChannel != null) {
            RoomSessionInfo roomSessionInfo = (RoomSessionInfo) dataChannel.get(EffectBoardKey.class);
            if (roomSessionInfo != null) {
                Long l = roomSessionInfo.userId;
                id = l != null ? l : 0L;
            } else {
                id = 0;
            }
        }
        event.putValue(id, "user_id");
        event.send();
    }

    public static final void onCheckedChanged2(SwitchCheckListener _this, CompoundButton button, boolean checked) {
        // When the adapter has no sheet fragment, the change is dropped.
        PushOffReasonBottomSheetFragment pushOffReasonBottomSheetFragment = ((PushOffReasonAdapter) _this.toggle).sheetFragment;
        if (pushOffReasonBottomSheetFragment != null) {
            pushOffReasonBottomSheetFragment.setCategoryChecked(((PushOffReason) _this.owner).category, checked);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(kind) {
            case 0:
                SwitchCheckListener.onCheckedChanged0(this, buttonView, isChecked);
                break;
            case 1:
                SwitchCheckListener.onCheckedChanged1(this, buttonView, isChecked);
                break;
            case 2:
                SwitchCheckListener.onCheckedChanged2(this, buttonView, isChecked);
                break;
        }
    }
}
