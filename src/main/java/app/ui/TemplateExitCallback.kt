/*
 * Handles exit, continue and edit actions for an I2VLoadingScene host. Exit uses the host's own
 * confirm prompt in error state; otherwise it shows a dialog kept on the host and reused, and logs
 * a popup event each time. Continue and edit run host work in coroutines in the host's
 * lifecycleScope.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class TemplateExitCallback(val host: I2VLoadingScene) : I2VLoadingActions {

    override fun onExitClick() {
        // In error state the host's prompt is given clearErrorState and exitWithoutRollback as its
        // two actions.
        if (host.isErrorState()) {
            host.showExitConfirm(
                { host.clearErrorState() },
                { host.exitWithoutRollback() }
            )
        } else {
            val onConfirm: () -> Unit = { host.exitWithoutRollback() }
            val activity = host.getAliveActivity()
            // Without a live activity no dialog is shown and nothing is logged.
            if (activity != null) {
                // The exit dialog is built once and reused
                if (host.exitDialog == null) {
                    // Captured by both listeners, so the dismiss handler can tell
                    // onExitDialogDismissed whether the confirm button was pressed.
                    var confirmed = false
                    val builder = DialogBuilder(activity)
                    builder.setTitle(R.string.trd)
                    builder.setMessage(R.string.tra)
                    DialogButtonHelper.addButtons(builder) {
                        confirmed = true
                        onConfirm()
                    }
                    builder.setOnDismiss {
                        host.onExitDialogDismissed(confirmed)
                    }
                    host.exitDialog = ConfirmDialog(builder)
                }
                val dialog = host.exitDialog
                // A dialog already on screen is dismissed first, so show starts from a closed
                // dialog.
                if (dialog != null && dialog.isShowing()) {
                    host.exitDialog?.dismiss(null)
                }
                host.exitDialog?.show()
                // The cast throws if the state holder's state is not an I2VSceneState.
                val editModel = (host.stateHolder().state as I2VSceneState).editModel
                TemplateEventLogger.log("exit_template_async_popup_show", EventParams.create(), editModel)
            }
        }
    }

    override fun onContinueClick() {
        host.lifecycleScope.launch {
            host.continueTemplateTask()
        }
    }

    override fun onEditClick() {
        // Edit does nothing when there is no live activity, edit model or creationId.
        val activity = host.getAliveActivity() ?: return
        val context: BaseShortVideoContext? = (host.stateHolder().state as I2VSceneState).editModel
        if (context != null) {
            val creationId = context.creationId
            if (creationId != null) {
                host.lifecycleScope.launch {
                    host.openEditPage(activity, creationId)
                }
            }
        }
    }
}
