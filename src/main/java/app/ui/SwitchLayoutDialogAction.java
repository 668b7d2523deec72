/*
 * Confirm action for a layout switch dialog. It closes the dialog, notifies the contract of the
 * chosen InteractSettings, runs the optional afterSwitch hook, and then tracks the confirm event
 * with the decision switch.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchLayoutDialogAction implements DialogAction4 {

    public final LayoutSettingContract settingContract;
    public final InteractSettings interactSettings;
    public final Function0<Unit> afterSwitch;
    /**
     * Forwarded as useFixMode, so true makes the event report fixed or unfixed instead of the
     * layout type name.
     */
    public final boolean useFixedState;

    public SwitchLayoutDialogAction(LayoutSettingContract settingContract, InteractSettings interactSettings, Function0<Unit> afterSwitch, boolean useFixedState) {
        this.settingContract = settingContract;
        this.interactSettings = interactSettings;
        this.afterSwitch = afterSwitch;
        this.useFixedState = useFixedState;
    }

    @Override
    public final void onAction(LiveDialog liveDialog) {
        // Dismissing comes first, so the dialog is already closed even if a later step throws.
        liveDialog.dismiss();
        LayoutSettingContract.notifyLayoutSwitch(this.settingContract, this.interactSettings);
        Function0<Unit> function = this.afterSwitch;
        if (function != null) {
            function.invoke();
        }
        String layoutTypeName = this.settingContract.getLayoutTypeName();
        // Fixed is reported only when the temporary panel settings supplier exists and returns
        // settings whose fixMicNumAction is 0. A missing supplier or null settings counts as
        // unfixed.
        boolean isFixedEnable = false;
        Function0<MultiLiveAnchorPanelSettings> anchorPanelSettingsTemp = this.settingContract.anchorPanelSettingsTemp;
        if (anchorPanelSettingsTemp != null) {
            MultiLiveAnchorPanelSettings invoke = anchorPanelSettingsTemp.invoke();
            if (invoke != null && invoke.fixMicNumAction == 0) {
                isFixedEnable = true;
            }
        }
        LayoutWindowEventReporter.reportSwitchConfirm(layoutTypeName, "switch", this.settingContract.enterFrom, isFixedEnable, this.useFixedState);
    }
}
