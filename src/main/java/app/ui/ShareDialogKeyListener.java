/*
 * Reports a Back key release on the friend share dialog as a cancellation of the host share
 * package, without consuming the key.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ShareDialogKeyListener implements DialogInterface.OnKeyListener {
    public final FriendSharePanelFragment fragment;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // KEYCODE_BACK
        if (i == 4 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ShareDialogListener2 shareDialogListener = this.fragment.getParams().listener;
            if (shareDialogListener != null) {
                shareDialogListener.onPackageCanceled(this.fragment.getParams().host);
            }
        }
        // Returns false in all cases so the dialog still handles Back itself.
        return false;
    }

    public ShareDialogKeyListener(FriendSharePanelFragment friendSharePanelFragment) {
        this.fragment = friendSharePanelFragment;
    }
}
