/*
 * Clears CollectionPopupHelper.currentSheet when a dialog is dismissed, so CollectionTouchListener
 * stops sending touches to a sheet that is no longer shown.
 */
package app.ui;

import android.content.DialogInterface;

public final class SheetDismissListener5 implements DialogInterface.OnDismissListener {
    public static final SheetDismissListener5 INSTANCE = new SheetDismissListener5();

    public SheetDismissListener5() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CollectionPopupHelper.INSTANCE.getClass();
        CollectionPopupHelper.currentSheet = null;
    }
}
