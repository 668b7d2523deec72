/*
 * Routes a popup-show notification to one of ten handlers, each recording that a particular
 * bubble, guide or list was shown. The constructor fixes an integer kind and an untyped target;
 * onShow switches on kind and passes this to the matching static method. That method casts target
 * to the class its kind expects, sets a flag on it, persists a shown marker in a settings key and,
 * for some kinds, logs or reports an analytics event. A kind outside 0 to 9 does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestBubbleShowEvent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ShowCallback2 implements PopupShowListener2 {
    // Selects which callback body onShow runs.
    public final int kind;
    /**
     * Mutable, unlike kind, and its runtime type must match what the handler for kind casts it to:
     * kinds 1 to 3 need a ToolbarMultiGuestBehavior, kinds 5 and 6 the anchor list dialog, and
     * kinds 7 to 9 ToolbarBattleTimers.
     */
    public Object target;

    public ShowCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onShowInviteList(ShowCallback2 cb) {
        // Sets the shared visibility key to false while marking the fragment as having shown its
        // list.
        ConfigKeys.inviteListVisible.set(Boolean.FALSE);
        MultiHostInviteListFragmentV2 fragment = (MultiHostInviteListFragmentV2) cb.target;
        fragment.inviteListShown = true;
    }

    public static final void onShowGuestBubble(ShowCallback2 cb) {
        DataChannel dc = ((ToolbarMultiGuestBehavior) cb.target).channel;
        // The data channel can be null, in which case the bubble event is skipped but the
        // analytics report below still goes out.
        if (dc != null) {
            dc.nU(MultiGuestBubbleShowEvent.class, "apply_pre_accepted");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("event_action_type", "show");
        FeedRoomStore store = FeedRoomStore.instance;
        params.put("enter_method", FeedRoomStore.getEnterMethod());
        params.put("enter_from_merge", FeedRoomStore.getEnterFromMerge());
        params.put("action_type", FeedRoomStore.getActionType());
        params.put("room_id", String.valueOf(FeatureSwitch9.getRoomId()));
        params.put("anchor_id", String.valueOf(FeatureSwitch9.getRoomOwnerId()));
        // Reports the larger of the configured guest count and the number of linked users from the
        // multi-guest service, so values of 2 and 3 give a guest_cnt of 3.
        int guestCount = Math.max(
                ConfigProvider5.getInstance().guestCount,
                MultiGuestServiceUtils.countLinkedUsers(ServiceLocator7.getMultiGuestV3Service())
        );
        params.put("guest_cnt", String.valueOf(guestCount));
        LinkSession session = ServiceLocator7.getMultiGuestV3Service().getLinkSession();
        // link_id falls back to an empty string when there is no link session, no RTC user info,
        // or the info has no link mic id, so the map never holds null for this key.
        String linkId = "";
        if (session != null) {
            RtcUserInfo rtcInfo = session.getRtcUserInfo();
            if (rtcInfo != null) {
                linkId = rtcInfo.getLinkMicId();
                if (linkId == null) {
                    linkId = "";
                }
            }
        }
        params.put("link_id", linkId);
        ConnectionReporter.report("show", "apply_pre_accepted", params);
    }

    public static final void onShowGuestFlag(ShowCallback2 cb) {
        ((ToolbarMultiGuestBehavior) cb.target).guestFlag = true;
        InviteClickEvent.sendEvent("show");
        ConfigKeys.applyBubbleShown.update(Boolean.TRUE);
    }

    public static final void onShowMicFlag(ShowCallback2 cb) {
        ((ToolbarMultiGuestBehavior) cb.target).micFlag = true;
        // Kinds 3 and 4 set the same bubbleShownFlag setting, each on a different target type.
        AppSettingsHolder3.bubbleShownFlag.set(Boolean.TRUE);
    }

    public static final void onShowTipFlag(ShowCallback2 cb) {
        ((VoiceChatToolbarButton) cb.target).isClickTipSent = true;
        AppSettingsHolder3.bubbleShownFlag.set(Boolean.TRUE);
    }

    public static final void onShowAutoApprovalBubble(ShowCallback2 cb) {
        MultiLiveAsAnchorListDialogV2 dialog = (MultiLiveAsAnchorListDialogV2) cb.target;
        dialog.autoApprovalShown = true;
        ConfigKeys.autoApprovalBubbleShown.set(Boolean.TRUE);
        Logger20.debug("MultiLiveAsAnchorListDialogV2", "showAutoApprovalBubble show");
    }

    public static final void onShowInteractiveIcon(ShowCallback2 cb) {
        Logger20.debug("MultiLiveAsAnchorListDialogV2", "ANCHOR_INTERACTIVE_SETTING_ICON show");
        ConfigKeys.interactiveSettingIconShown.set(Boolean.TRUE);
        ((MultiLiveAsAnchorListDialogV2) cb.target).inviteFriendEnabled = true;
    }

    public static final void onShowCatchBeansGuide(ShowCallback2 cb) {
        ((ToolbarBattleTimers) cb.target).guideType = GiftMessageType.ANCHOR_CATCH_BEANS_NEW_MODE;
        EventReporter8.instance.logPkGuideShow("catch_bean_guide");
        // The count is set to 1 rather than incremented, so showing the guide again leaves the
        // stored count at 1.
        AppSettingsHolder3.catchBeanGuideCount.set(1);
    }

    public static final void onShowTakeStageGuide(ShowCallback2 cb) {
        ((ToolbarBattleTimers) cb.target).guideType = GiftMessageType.ANCHOR_TAKE_THE_STAGE_NEW_MODE_V2;
        EventReporter8.instance.logPkGuideShow("take_stage_guide_v2");
        CohostPrefs.takeStageGuideV2Count.set(1);
    }

    public static final void onShowRotateGuide(ShowCallback2 cb) {
        ((ToolbarBattleTimers) cb.target).guideType = GiftMessageType.ANCHOR_TAKE_THE_STAGE_ROTATE;
        EventReporter8 reporter = EventReporter8.instance;
        HashMap<String, String> args = new LinkedHashMap<>();
        BizInfo bizInfo = ServiceLocator7.getServices().getBizInfo(false);
        // pk_id stays empty when no biz info is available; otherwise it is the competition id in
        // decimal, so an id of 42 becomes "42".
        String compId = "";
        if (bizInfo != null) {
            String val = Long.valueOf(bizInfo.currentCompetitionId).toString();
            if (val != null) {
                compId = val;
            }
        }
        args.put("pk_id", compId);
        EventReporter8.sendTrackEvent(12, reporter, "livesdk_switch_guide_popup", args, false);
        CohostPrefs.rotateGuideCount.set(1);
    }

    @Override // app.ui.PopupShowListener2
    public final void onShow() {
        switch (this.kind) {
            case 0:
                onShowInviteList(this);
                return;
            case 1:
                onShowGuestBubble(this);
                return;
            case 2:
                onShowGuestFlag(this);
                return;
            case 3:
                onShowMicFlag(this);
                return;
            case 4:
                onShowTipFlag(this);
                return;
            case 5:
                onShowAutoApprovalBubble(this);
                return;
            case 6:
                onShowInteractiveIcon(this);
                return;
            case 7:
                onShowCatchBeansGuide(this);
                return;
            case 8:
                onShowTakeStageGuide(this);
                return;
            case 9:
                onShowRotateGuide(this);
                return;
            default:
                return;
        }
    }
}
