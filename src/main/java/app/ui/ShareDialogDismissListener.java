/*
 * Shared dismiss listener that posts a PanelStateEvent built with false, false and 6 to EventBus
 * whenever a dialog is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

public final class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    public static final ShareDialogDismissListener INSTANCE = new ShareDialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus.post(new PanelStateEvent(false, false, 6));
    }
}
