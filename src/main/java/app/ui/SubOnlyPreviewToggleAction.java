/*
 * Action run when the sub-only preview switch changes. If ChannelFlagChecker reports no flag on
 * the settings room, the new checked value goes straight into the state. If the flag is set,
 * turning the switch on only shows a toast. Turning it off opens a confirmation dialog whose
 * buttons either send the disable-trial request or restore the state, and the action also logs a
 * popup-shown event, sets the first flag to false and logs a close click.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLivePreviewSettingDialogVM;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubOnlyPreviewToggleAction extends Lambda implements Function0<Unit> {
    public final boolean checked;
    public final Context context;
    /**
     * Chooses between the two toast texts and the two dialog messages; it has no effect when the
     * flag is not set.
     */
    public final boolean useAlternateText;
    public final SubOnlyLivePreviewSettingDialogVM viewModel;

    public SubOnlyPreviewToggleAction(SubOnlyLivePreviewSettingDialogVM sub_only_live_preview_setting_dialog_vm, boolean checked, Context context, boolean useAlternateText) {
        super(0);
        this.viewModel = sub_only_live_preview_setting_dialog_vm;
        this.checked = checked;
        this.context = context;
        this.useAlternateText = useAlternateText;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The room comes from the view model settings and may be null; ChannelFlagChecker decides
        // what a null room yields.
        if (!ChannelFlagChecker.isFlagSet(this.viewModel.getSettings().room)) {
            this.viewModel.setState(new SetAllowedPreviewState(this.checked));
        } else if (this.checked) {
            if (this.useAlternateText) {
                ToastUtils.showToast(ResourceUtils4.getStringResource(R.string.xoe));
            } else {
                ToastUtils.showToast(ResourceUtils4.getStringResource(R.string.ppl));
            }
        } else {
            // Confirmation dialog; its positive button disables the trial preview
            LiveDialogBuilder builder = new LiveDialogBuilder(this.context);
            builder.setTitle(R.string.ppj);
            builder.setMessage(this.useAlternateText ? R.string.xol : R.string.pq2);
            builder.setPositiveButton(R.string.pph, new PreviewTurnOffConfirmListener(this.viewModel));
            builder.setNegativeButton(R.string.ppg, new PreviewKeepTrialClickListener(this.viewModel));
            // Cancelling goes through PreviewDialogCancelListener, which sets the same state as
            // the keep-trial button.
            builder.onCancelListener = new PreviewDialogCancelListener(this.viewModel);
            // Touches outside the dialog do not dismiss it, so it closes only through a button or
            // a cancel.
            builder.canceledOnTouchOutside = false;
            DialogShowHelper.show(builder.create());
            PreviewSettingDialogArgs popupSettings = this.viewModel.getSettings();
            // The popup event is sent only when a room is present, and the entrance value is
            // written under both show_entrance and click_position.
            if (popupSettings.room != null) {
                DataChannel popupChannel = this.viewModel.getSettings().dataChannel;
                String popupEntrance = this.viewModel.getSettings().enterFrom;
                Room popupRoom = popupSettings.room;
                EventBuilder2 popupEvent = EventFactory.createEvent("livesdk_sub_only_preview_turn_off_popup_show");
                popupEvent.setDataChannelLogs(popupChannel);
                popupEvent.putValue(popupEntrance, "show_entrance");
                popupEvent.putValue(popupEntrance, "click_position");
                popupEvent.putValue(popupRoom.getOwnerUserId(), "anchor_id");
                SubOnlyEventReporter.reportEvent(popupEvent, popupRoom);
                popupEvent.send();
            }
            // This is applied right after the dialog is shown, so the flag reads false while it is
            // open. Cancel and keep-trial set it back to true, and a successful request clears
            // both flags.
            this.viewModel.setState(new PreviewDisabledState());
            PreviewSettingDialogArgs settings = this.viewModel.getSettings();
            Room room = settings.room;
            if (room != null) {
                DataChannel dataChannel = settings.dataChannel;
                String entrance = settings.enterFrom;
                EventBuilder2 createEvent = EventFactory.createEvent("livesdk_sub_only_live_preview_allow_click");
                createEvent.setDataChannelLogs(dataChannel);
                createEvent.putValue(entrance, "click_position");
                createEvent.putValue(room.getOwnerUserId(), "anchor_id");
                SubOnlyEventReporter.reportEvent(createEvent, room);
                // click_type is added after reportEvent, unlike the other values, and on this path
                // it is always close.
                createEvent.putValue("close", "click_type");
                createEvent.send();
            }
        }
        return Unit.INSTANCE;
    }
}
