package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController

/**
 * Lambda function for handling layout switch confirmation
 *
 * Does nothing when invoked with true; otherwise switches the layout directly
 * when [hasConfirmed] is set, or asks the controller to show the switch dialog.
 */
class SwitchLayoutConfirmLambda constructor(
    private val hasConfirmed: Boolean,
    private val controller: SwitchLayoutPanelController,
    private val layoutCallback: LayoutCallback,
    private val onConfirm: () -> Unit
) : Function1<Boolean, Unit> {
    /**
     * Handles layout switch confirmation logic
     *
     * Flow:
     * - If [isShown] is true: Does nothing
     * - If [hasConfirmed]: Executes switch
     * - Otherwise: Shows confirmation dialog
     */
    override fun invoke(isShown: Boolean) {
        if (isShown)
            return
        // hasConfirmed is fixed at construction, so every call with false takes the same branch.
        if (hasConfirmed) {
            // onConfirm runs after the switch here, but is handed to the dialog unchanged in the
            // other branch.
            controller.switchLayout { onConfirm() }
        } else {
            controller.showLayoutSwitchDialog(layoutCallback, onConfirm)
        }
    }
}
