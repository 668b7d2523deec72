/*
 * Listens to a side sheet's state and cancels its dialog when state 5 arrives; drag starts are
 * ignored.
 */
package app.ui;

import android.app.Dialog;

import com.bytedance.tux.sheet.sidesheet.TuxSideSheet;

public final class SideSheetStateCallback extends SideSheetCallback {
    public final TuxSideSheet sheet;

    public SideSheetStateCallback(TuxSideSheet sheetFragment) {
        this.sheet = sheetFragment;
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onStateChanged(int state) {
        // Any other state, or a sheet without a dialog, leaves everything unchanged.
        if (state == 5) {
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
