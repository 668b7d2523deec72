/*
 * Handles the switch-spot action in the anchor list dialog. It closes the sheet, reports the click
 * and opens the switch-spot view for the layout spot matching this player.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo

class SwitchSpotClickHandler(
    val dialog: MultiLiveAsAnchorListDialogV2,
    val playerInfo: LinkPlayerInfo
) : EventCallback<SwitchSpotBottomActionInfo> {
    override fun onClick(actionInfo: SwitchSpotBottomActionInfo?) {
        dialog.sheetFragment?.close(1)
        dialog.reportClick("click")
        SwitchSpotLauncher.showSwitchSpot(
            LayoutListenerRegistry.get().getCurrent().getSpots().find {
                // The spot is matched by posIdentity against the player's interact id. If nothing
                // matches, null is passed on.
                it.posIdentity?.value == playerInfo.mInteractIdStr
            },
            dialog.dataChannel,
            dialog.getEntryButtonType()
        ) {
            // Called when the switch-spot view is cancelled.
            dialog.reportCancel("cancel")
        }
    }
}
