/*
 * Collects 28 actions to run when a popup or bubble is shown; onShow picks one by kind, and target
 * holds the object that action casts to and works on. Most guide actions follow one order: clear a
 * stored one-time flag, mark pending state on the owning widget, then report a show event through
 * that widget's data channel. Other kinds forward the show to a RenderLifecycle2, a Function0, a
 * dialog callback or a listener, and kinds outside 0..27 do nothing.
 */
package app.ui;

import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewMoreWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewViewerWishesWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PreviewInteractWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.livesetting.broadcast.FestRoundConfig;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShowActionTask implements PopupShowListener2 {
    // Selects which show action this instance runs.
    public final int kind;
    /**
     * Its runtime type must match the cast of the chosen kind, for example FestRoundConfig for 0
     * and ToolbarMoreBehavior for 1 and 3; a mismatch throws ClassCastException when onShow runs.
     */
    public Object target;

    /**
     * Every kind stores c unchanged, so this acts like the Object constructor; Java picks it when
     * the argument's static type is RenderLifecycle2.
     */
    public ShowActionTask(RenderLifecycle2 c, int i) {
        this.kind = i;
        switch (i) {
            case 9:
            case 11:
            default:
                this.target = c;
                return;
        }
    }

    public ShowActionTask(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    /**
     * Reads the stored key list, starts an empty one when none is stored, appends this config's
     * key and writes the list back; showing the same config twice appends its key twice.
     */
    public static final void onShow0(ShowActionTask self) {
        String str = ((FestRoundConfig) self.target).key;
        SettingProperty<ArrayList<String>> preference = AppSettingsHolder3.festRoundKeys;
        ArrayList arrayList = (ArrayList) preference.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        arrayList.add(str);
        preference.setValue(arrayList);
    }

    public static final void onShow1(ShowActionTask self) {
        CohostPrefs.iconChangeGuide.setValue(Boolean.FALSE);
        EventBuilder2 event = EventFactory.createEvent("livesdk_cohost_icon_change_guide_show");
        event.setDataChannelLogs(((ToolbarMoreBehavior) self.target).dataChannel);
        // putValue takes the value first and the key second, as the anchor_id and room_id calls in
        // onShow3 show, so this tags the event with position set to more; kind 27 sends the same
        // event with interact.
        event.putValue("more", "position");
        event.send();
    }

    /**
     * Kinds 9, 10, 11 and 16 share this body: a null target is tolerated and simply skips onShown.
     */
    public static final void onShow10(ShowActionTask self) {
        RenderLifecycle2 lifeCycle = (RenderLifecycle2) self.target;
        if (lifeCycle != null) {
            lifeCycle.onShown();
        }
    }

    public static final void onShow11(ShowActionTask self) {
        RenderLifecycle2 lifeCycle = (RenderLifecycle2) self.target;
        if (lifeCycle != null) {
            lifeCycle.onShown();
        }
    }

    public static final void onShow12(ShowActionTask self) {
        // Only the loader is null-checked here; the view model in target must be present.
        RenderLifecycle2 lifeCycle = ((IIconSlot.SlotViewModel) self.target).bannerLoader;
        if (lifeCycle != null) {
            lifeCycle.onShown();
        }
    }

    public static final void onShow13(ShowActionTask self) {
        GiftPanelManager gfitPanelManager = GiftManager.inst();
        // Stays 0 unless a manager, a gift list and a first gift all exist, and that 0 is then
        // what the event and the log carry.
        long giftId = 0;
        if (gfitPanelManager != null) {
            List<Gift> gifts = gfitPanelManager.getMatchGameGifts(1);
            if (gifts != null) {
                Gift firstGift = (Gift) ListUtils10.getOrNull(0, gifts);
                if (firstGift != null) {
                    giftId = firstGift.id;
                }
            }
        }
        GiftGuideWidget2 giftGuideWidget2 = (GiftGuideWidget2) self.target;

        GiftEvent event = new GiftEvent(GiftEventKind.GIFT_CATCH_BEAN_GAME, GiftDisplayMode.BUBBLE, giftId, null, 24);
        giftGuideWidget2.dispatchEvent(event);

        GiftGuideTracker.logShow(giftId, FansClubGiftType.GIFT_CATCH_BEAN_GAME, null, 12);
        // Stores true under the key from getMatchGiftsBubbleKey, after the event and the log are
        // sent.
        MatchGiftsBubbleStore.repo.storeBoolean(MatchGiftsBubbleStore.getMatchGiftsBubbleKey(), true);
    }

    public static final void onShow14(ShowActionTask self) {
        // target must be a non-null Function0; kind 21 makes the same call directly.
        Function0 task = (Function0) self.target;
        ((Function0) task).invoke();
    }

    public static final void onShow15(ShowActionTask self) {
        SlotIconPresenter pressenter = (SlotIconPresenter) self.target;
        // Either the view model or its loader may be null, and either one missing skips onShown;
        // kind 4 does the same for a FragmentIconSlotPresenter.
        IIconSlot.SlotViewModel slotModel = pressenter.slotViewModel;
        if (slotModel != null) {
            RenderLifecycle2 lifeCycle = slotModel.bannerLoader;
            if (lifeCycle != null) {
                lifeCycle.onShown();
            }
        }
    }

    public static final void onShow16(ShowActionTask self) {
        RenderLifecycle2 lifeCycle = (RenderLifecycle2) self.target;
        if (lifeCycle != null) {
            lifeCycle.onShown();
        }
    }

    public static final void onShow17(ShowActionTask self) {
        PreviewViewerWishesWidget widget = (PreviewViewerWishesWidget) self.target;
        // Kinds 17, 19 and 25 clear viewerWishesMosGuide and report
        // GUIDE_PREVIEW_VIEWER_WISHES_MOS_INTERACT, while kinds 18, 20 and 26 pair
        // viewerWishesGuide with GUIDE_PREVIEW_VIEWER_WISHES_INTERACT.
        widget.viewerWishesMosGuidePending = true;

        PreviewStats.viewerWishesMosGuide.setValue(Boolean.FALSE);
        // Only the first value, show, and the trailing values are set here; fillSettingsEnterFrom
        // then fills the event from the widget's dataChannel before reportBubble sends it.
        WishesEventParams event = new WishesEventParams("show", null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, 0, null, 0L, -2, 2097151);
        WishesLogHelper.fillSettingsEnterFrom(event, ((PreviewViewerWishesWidget) self.target).dataChannel, true);
        WishesStatsHelper.reportBubble(event, GiftMessageType.GUIDE_PREVIEW_VIEWER_WISHES_MOS_INTERACT);
    }

    public static final void onShow18(ShowActionTask self) {
        PreviewStats.viewerWishesGuide.setValue(Boolean.FALSE);

        // Kinds 18 and 19 take the data channel from a PreviewMoreWidget and set no pending flag
        // on it.
        WishesEventParams event = new WishesEventParams("show", null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, 0, null, 0L, -2, 2097151);
        WishesLogHelper.fillSettingsEnterFrom(event, ((PreviewMoreWidget) self.target).dataChannel, true);
        WishesStatsHelper.reportBubble(event, GiftMessageType.GUIDE_PREVIEW_VIEWER_WISHES_INTERACT);
    }

    public static final void onShow19(ShowActionTask self) {
        PreviewStats.viewerWishesMosGuide.setValue(Boolean.FALSE);

        WishesEventParams event = new WishesEventParams("show", null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, 0, null, 0L, -2, 2097151);
        WishesLogHelper.fillSettingsEnterFrom(event, ((PreviewMoreWidget) self.target).dataChannel, true);
        WishesStatsHelper.reportBubble(event, GiftMessageType.GUIDE_PREVIEW_VIEWER_WISHES_MOS_INTERACT);
    }

    public static final void onShow2(ShowActionTask self) {
        // Kinds 2 and 6 mark the guide shown and kinds 5 and 7 mark the hint shown, each before
        // disabling touch on its presenter or tool.
        BubbleController.markGuideShown();
        ((LiveEffectGuidePresenter) self.target).disableTouch();
    }

    public static final void onShow20(ShowActionTask self) {
        PreviewViewerWishesWidget widget = (PreviewViewerWishesWidget) self.target;
        widget.viewerWishesGuidePending = true;

        PreviewStats.viewerWishesGuide.setValue(Boolean.FALSE);
        WishesEventParams event = new WishesEventParams("show", null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, 0, null, 0L, -2, 2097151);
        WishesLogHelper.fillSettingsEnterFrom(event, ((PreviewViewerWishesWidget) self.target).dataChannel, true);
        WishesStatsHelper.reportBubble(event, GiftMessageType.GUIDE_PREVIEW_VIEWER_WISHES_INTERACT);
    }

    public static final void onShow21(ShowActionTask self) {
        ((Function0) self.target).invoke();
    }

    public static final void onShow22(ShowActionTask self) {
        // The flag is set before the event is built, so it stays set even if reporting throws.
        ConfigKeys.multiDanceBubbleShown.setValue(true);
        DataChannel channel = ((FunkitIconEntrance) self.target).dataChannel;
        LiveDanceReporter.INSTANCE.getClass();
        // The map holds a single entry, action_type set to show.
        HashMap<String, String> hashMap = new LinkedHashMap();
        hashMap.put("action_type", "show");
        LiveDanceReporter.sendDanceEvent(channel, "livesdk_multi_dance_bubble_show", hashMap);
    }

    public static final void onShow23(ShowActionTask self) {
        // Any Exception from reading or running the show callback is logged instead of leaving
        // onShow; a null dialog or a null callback does nothing.
        try {
            DialogCallbacks2 dialog = (DialogCallbacks2) self.target;
            if (dialog != null) {
                Function0<Unit> callback = dialog.getShowCallback();
                if (callback != null) {
                    callback.invoke();
                    return;
                }
            }
        } catch (Exception e) {
            ViewUtils2.logException(e);
        }
    }

    public static final void onShow24(ShowActionTask self) {
        PreviewInteractWidget widget = (PreviewInteractWidget) self.target;
        // Sets only the pending flag and clears the interact guide setting; this kind sends no
        // event.
        widget.interactGuidePending = true;
        DrawGuessConfig.previewInteractGuide.setValue(Boolean.FALSE);
    }

    public static final void onShow25(ShowActionTask self) {
        PreviewInteractWidget widget = (PreviewInteractWidget) self.target;
        // Same steps as kind 17, but on a PreviewInteractWidget.
        widget.viewerWishesMosGuidePending = true;

        PreviewStats.viewerWishesMosGuide.setValue(Boolean.FALSE);
        WishesEventParams event = new WishesEventParams("show", null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, 0, null, 0L, -2, 2097151);
        WishesLogHelper.fillSettingsEnterFrom(event, ((PreviewInteractWidget) self.target).dataChannel, true);
        WishesStatsHelper.reportBubble(event, GiftMessageType.GUIDE_PREVIEW_VIEWER_WISHES_MOS_INTERACT);
    }

    public static final void onShow26(ShowActionTask self) {
        PreviewInteractWidget widget = (PreviewInteractWidget) self.target;
        widget.viewerWishesGuidePending = true;
        // Beyond the pending flag, kind 26 also turns on the viewer-wishes red dot, which kind 20
        // does not.
        widget.showViewerWishesRedDot = true;

        PreviewStats.viewerWishesGuide.setValue(Boolean.FALSE);
        WishesEventParams event = new WishesEventParams("show", null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, 0, null, 0L, -2, 2097151);
        WishesLogHelper.fillSettingsEnterFrom(event, ((PreviewInteractWidget) self.target).dataChannel, true);
        WishesStatsHelper.reportBubble(event, GiftMessageType.GUIDE_PREVIEW_VIEWER_WISHES_INTERACT);
    }

    public static final void onShow27(ShowActionTask self) {
        // Clears the icon-change guide flag first, as kind 1 does, before the event is built and
        // sent.
        CohostPrefs.iconChangeGuide.setValue(Boolean.FALSE);
        EventBuilder2 event = EventFactory.createEvent("livesdk_cohost_icon_change_guide_show");
        event.setDataChannelLogs(((ToolbarInteractBehavior) self.target).dataChannel);
        event.putValue("interact", "position");
        event.send();
    }

    public static final void onShow3(ShowActionTask self) {
        // The event carries the anchor and room ids from FeedRoomStore, converted to strings.
        EventBuilder2 event = EventFactory.createEvent("livesdk_anchor_small_window_bubble");
        FeedRoomStore roomStore = FeedRoomStore.INSTANCE;
        event.putValue(String.valueOf(FeedRoomStore.getAnchorId()), "anchor_id");
        event.putValue(String.valueOf(FeedRoomStore.getRoomId()), "room_id");
        event.send();

        ToolbarMoreBehavior behavior = (ToolbarMoreBehavior) self.target;
        behavior.showFloatWindowBubble = true;
        // Schedules refreshRunnable for 5000 ms, five seconds, after the bubble is flagged as
        // showing.
        MainHandlerProvider.postDelayed(behavior.refreshRunnable, 5000L);

        // The shown map is keyed by the current user's id as a string, so each user is recorded
        // separately; the map is read, updated in place and written back.
        String userId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
        LocalSetting<Map<String, Boolean>> preference = AppSettingsHolder3.floatWindowBubbleShown;
        Map<String, Boolean> bubbleShown = preference.getValue();
        bubbleShown.put(userId, Boolean.TRUE);
        preference.setValue(bubbleShown);
        FloatWindowUtils.permissionRequested = true;
    }

    public static final void onShow4(ShowActionTask self) {
        IIconSlot.SlotViewModel slotModel = ((FragmentIconSlotPresenter) self.target).slotViewModel;
        if (slotModel != null) {
            RenderLifecycle2 lifeCycle = slotModel.bannerLoader;
            if (lifeCycle != null) {
                lifeCycle.onShown();
            }
        }
    }

    public static final void onShow5(ShowActionTask self) {
        BubbleController.markHintShown();
        ((LiveEffectGuidePresenter) self.target).disableTouch();
    }

    public static final void onShow6(ShowActionTask self) {
        BubbleController.markGuideShown();
        ((InsertStickerTool) self.target).disableTouch();
    }

    public static final void onShow7(ShowActionTask self) {
        BubbleController.markHintShown();
        ((InsertStickerTool) self.target).disableTouch();
    }

    /**
     * Forwards the show to the PopupDismissListener5 held in target.
     */
    public static final void onShow8(ShowActionTask self) {
        ((PopupDismissListener5) self.target).onShow();
    }

    public static final void onShow9(ShowActionTask self) {
        RenderLifecycle2 lifeCycle = (RenderLifecycle2) self.target;
        if (lifeCycle != null) {
            lifeCycle.onShown();
        }
    }

    @Override
    public final void onShow() {
        // Kinds outside 0..27 match no case, so nothing runs.
        switch (kind) {
            case 0:
                onShow0(this);
                break;
            case 1:
                onShow1(this);
                break;
            case 2:
                onShow2(this);
                break;
            case 3:
                onShow3(this);
                break;
            case 4:
                onShow4(this);
                break;
            case 5:
                onShow5(this);
                break;
            case 6:
                onShow6(this);
                break;
            case 7:
                onShow7(this);
                break;
            case 8:
                onShow8(this);
                break;
            case 9:
                onShow9(this);
                break;
            case 10:
                onShow10(this);
                break;
            case 11:
                onShow11(this);
                break;
            case 12:
                onShow12(this);
                break;
            case 13:
                onShow13(this);
                break;
            case 14:
                onShow14(this);
                break;
            case 15:
                onShow15(this);
                break;
            case 16:
                onShow16(this);
                break;
            case 17:
                onShow17(this);
                break;
            case 18:
                onShow18(this);
                break;
            case 19:
                onShow19(this);
                break;
            case 20:
                onShow20(this);
                break;
            case 21:
                onShow21(this);
                break;
            case 22:
                onShow22(this);
                break;
            case 23:
                onShow23(this);
                break;
            case 24:
                onShow24(this);
                break;
            case 25:
                onShow25(this);
                break;
            case 26:
                onShow26(this);
                break;
            case 27:
                onShow27(this);
                break;
        }
    }
}
