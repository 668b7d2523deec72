/*
 * Shared stateless dismiss listener that sends every dialog dismissal to
 * DialogDismissHandler.handle, whichever dialog it came from.
 */
package app.ui;

import android.content.DialogInterface;

public final class TakoDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final TakoDialogDismissListener INSTANCE = new TakoDialogDismissListener();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogDismissHandler.handle();
    }
}
