/*
 * Click handler for a PlaybookSelectionDialog's select-all control. It logs deselectAll or
 * selectedAll depending on isAllSelected. In both branches it then clears the dialog's selected
 * list and calls onSelectionChanged when a selection callback is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookSelectionDialog;

import java.util.ArrayList;

public final class SelectAllClickListener implements View.OnClickListener {
    public final PlaybookSelectionDialog dialog;

    public SelectAllClickListener(PlaybookSelectionDialog playbookSelectionDialog) {
        this.dialog = playbookSelectionDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.isAllSelected()) {
            Logger26.logInfo("PlaybookSelectionDialog", "deselectAll");
            ((ArrayList) this.dialog.selectedList).clear();
            PlaybookSelectionCallback callback = this.dialog.selectionCallback;
            if (callback != null) {
                callback.onSelectionChanged();
            }
        } else {
            Logger26.logInfo("PlaybookSelectionDialog", "selectedAll");
            ((ArrayList) this.dialog.selectedList).clear();
            PlaybookSelectionCallback callback = this.dialog.selectionCallback;
            if (callback != null) {
                callback.onSelectionChanged();
            }
        }
    }
}
