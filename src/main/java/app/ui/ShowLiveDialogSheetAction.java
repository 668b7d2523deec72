/*
 * Sheet action that closes the dialog and, when the behavior has a data channel, fires the
 * open-live-show-dialog event on it. Unlike the setting and status actions, it posts no value and
 * tracks no click.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3GuestOpenLiveShowDialogEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ShowLiveDialogSheetAction implements ActionSheetAction {

    public final ToolbarMultiGuestManageBehavior behavior;

    public ShowLiveDialogSheetAction(ToolbarMultiGuestManageBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void execute(LiveActionSheetDialog dialog) {
        dialog.dismiss();
        DialogHelper.closeSheet(dialog);
        DataChannel dataChannel = this.behavior.dataChannel;
        if (dataChannel != null) {
            dataChannel.notifyEvent(MultiGuestV3GuestOpenLiveShowDialogEvent.class);
        }
    }
}
