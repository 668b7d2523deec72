package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController

/**
 * Dialog action handler for confirming layout switch
 *
 * Handles user confirmation action in layout switch dialog:
 * 1. Dismisses dialog
 * 2. Executes layout switch
 * 3. Reports analytics event
 *
 * @property layoutType Layout type passed to the switch
 * @property position Position passed to the switch; reported as the participant maximum minus one
 * @property guestCount Number of guests reported with the event
 * @property onConfirm Callback passed to the switch
 * @property controller Controller for layout switch panel
 */
class SwitchLayoutConfirmDialogAction(
    private val layoutType: Int,
    private val position: Int,
    private val guestCount: Int,
    private val onConfirm: () -> Unit,
    private val controller: SwitchLayoutPanelController
) : DialogAction4 {
    /**
     * Handles confirmation action from dialog
     *
     * Sequence:
     * 1. Dismisses dialog
     * 2. Executes switch operation
     * 3. Reports analytics event
     */
    override fun onDialogConfirm(dialog: LiveDialog) {
        // The dialog is dismissed before the switch is requested, so it closes whatever the switch
        // outcome.
        dialog.dismiss()
        // If the manager or its action is null, no switch happens, but the popup event below is
        // still reported. A failed switch goes to the controller.
        LinkMicManager.getInstance()?.action?.setLayoutStyle(
            layoutType,
            position,
            { onConfirm() },
            {
                controller.handleLayoutSwitchFailed()
            }
        )
        // A position of 5 is reported as a participant maximum of 4.
        val targetMiccount = position - 1
        val currentMicCount = guestCount
        val from = "guidance"
        val result = "click"
        val section = "change"
        // This is reported right after the switch is requested, without waiting for its result.
        GuestSeatEventReporter.reportSeatModificationPopup(
            paticipantNum = currentMicCount,
            participantMax = targetMiccount,
            popupType = from,
            actionType = result,
            switchSeat = section
        )
    }
}
