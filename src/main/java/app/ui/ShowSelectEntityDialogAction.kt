/*
 * A callable reference to PlaybookEditorDialog.showEditorSelectEntityDialog, bound to one dialog.
 * Invoking it logs the call, then builds and shows a new select-entity dialog unless one is
 * already visible. The new dialog gets the editor's view model, its selection mode and several
 * callbacks that refer back to the editor dialog.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditorSelectEntityDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS588S0100000_26

class ShowSelectEntityDialogAction(dialog: PlaybookEditorDialog) :
    Function0<Unit>,
    FunctionReferenceBase(
        0,
        dialog,
        PlaybookEditorDialog::class.java,
        "showEditorSelectEntityDialog",
        "showEditorSelectEntityDialog()V",
        0
    ) {

    override fun invoke() {

        val dialog = receiver as PlaybookEditorDialog
        LiveLogger.info("Editor_PlaybookEditorDialog", "showEditorSelectEntityDialog")

        // A new dialog is created when none exists or the previous one is not visible, so a
        // visible dialog is never shown twice.
        if (dialog.selectEntityDialog == null || dialog.selectEntityDialog!!.isVisible == false) {
            // Without a view model, nothing is created or shown.
            val viewModel: BasePlaybookEditorViewModel = dialog.getViewModel() ?: return
            dialog.selectEntityDialog = PlaybookEditorSelectEntityDialog(
                viewModel,
                dialog.selectEntityMode,
                PlaybookIdSecond(dialog),
                PlaybookEditTypeFourth(dialog),
                AiGenerateFlagSecond(dialog),
                AwS588S0100000_26(dialog, 825)
            )
            // The dialog is stored on the editor before it is shown, so a later invoke finds it
            // and skips it while it is visible.
            PlaybookEditorUtils.showDialogFragment(dialog, dialog.selectEntityDialog!!, "PlaybookEditorSelectEntityDialog")
        }
    }


}
