/*
 * Save-button handler for the playbook selection dialog. It logs how many users are selected,
 * gives the selection to the dialog's callback or, failing that, to onConfirm, and then closes the
 * dialog with the bottom-button reason.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookSelectionDialog;

import java.util.ArrayList;

public final class SaveSelectionClickListener implements View.OnClickListener {
    public final PlaybookSelectionDialog dialog;

    public SaveSelectionClickListener(PlaybookSelectionDialog playbookSelectionDialog) {
        this.dialog = playbookSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        // The size is read through an ArrayList cast, so this line throws ClassCastException if
        // selectedUserList holds any other list type.
        Logger20.info("PlaybookSelectionDialog", StringBuilderUtils.build(StringBuilderUtils.obtain().append("click btnSave selectedUserList.size:").append(((ArrayList) dialog.selectedUserList).size())));
        PlaybookSelectionCallback selectionCallback;
        PlaybookSelectionDialog playbookSelectionDialog = dialog;
        selectionCallback = playbookSelectionDialog.selectionCallback;
        // onConfirm runs when no callback is set or when the callback returns false. A true return
        // means the callback took the selection, and onConfirm is skipped.
        if (selectionCallback == null || !selectionCallback.accept(playbookSelectionDialog.selectedUserList)) {
            PlaybookSelectionDialog confirmDialog = dialog;
            confirmDialog.onConfirm.invoke(confirmDialog.selectedUserList);
        }
        PlaybookSelectionDialog closingDialog = dialog;
        // The reason is stored before close(1) so it is already set while closing runs. The dialog
        // closes on every click, whichever path handled the selection.
        closingDialog.dismissReason = DismissReason.BOTTOM_BUTTON;
        closingDialog.close(1);
    }
}
