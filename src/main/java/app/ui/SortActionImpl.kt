/*
 * Handles a request to reorder playbook steps by opening a sort sheet built from the host editor
 * dialog's view model and accessors. It restores the editor according to whether the order
 * changed, and it reports a change_order editor event.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.PlaybookEditorDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.sort.PlaybookEditorSortDialog

class SortActionImpl(val dialog: PlaybookEditorDialog): PlaybookRefreshListener2 {
    override fun show() {
        Logger.i("Editor_PlaybookEditorDialog", "showStepSortDialog")

        // A new sort dialog is only opened when none is visible; the event is reported either way
        val sortDialog = dialog.sortDialog
        if (sortDialog == null || !sortDialog.isVisible) {
            val viewModel = dialog.getViewModel()
            if (viewModel != null) {
                PlaybookEditorSortDialog(
                    viewModel,
                    dialog.playbookIdAccessor,
                    dialog.playbookEditTypeAccessor,
                    dialog.aiGenerateFlagAccessor,
                    object : PlaybookEditorSortDialog.SortFinishListener {
                        // A changed order restores the whole editor through recoverAll. An
                        // unchanged one restores only the main page, through recoverSingle with
                        // the toast-reminder page.
                        override fun onFinish(changed: Boolean) {
                            if (changed) {
                                dialog.recoverAll()
                            } else {
                                dialog.recoverSingle(PlaybookEditorDialog.MAIN_PAGE_WITH_TOAST_REMIND)
                            }
                        }
                    }, dialog.requestStateListener
                ).also {
                    // Storing the sheet before showing it is what the visibility check above reads
                    // on the next call; showing it is not wrapped in a try.
                    dialog.sortDialog = it
                    dialog.showChildSheetFragment(it, "PlaybookEditorSortDialog")
                }
            }
        }

        PlaybookEventReporter.reportEditorEvent("edit_playbook", "change_order", dialog.getPlaybookId(), dialog.getEditType(), dialog.isPlaybookPublished(), null, null)
    }
}
