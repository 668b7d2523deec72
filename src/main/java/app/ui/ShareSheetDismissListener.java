/*
 * Shared dismiss listener that posts a PanelStateEvent with false, false and 6 to EventBus on each
 * sheet dismissal.
 */
package app.ui;

import android.content.DialogInterface;

public final class ShareSheetDismissListener implements DialogInterface.OnDismissListener {
    public static final ShareSheetDismissListener INSTANCE = new ShareSheetDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EventBus.post(new PanelStateEvent(false, false, 6));
    }
}
