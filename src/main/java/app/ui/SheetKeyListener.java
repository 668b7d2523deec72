/*
 * Dialog key listener that, for key code 4 (the back key), calls
 * CommerceBottomSheetDialogFragment.LP with its sheet.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment;

public final class SheetKeyListener implements DialogInterface.OnKeyListener {
    public final CommerceBottomSheetDialogFragment sheet;

    public SheetKeyListener(CommerceBottomSheetDialogFragment commerceBottomSheetDialogFragment) {
        this.sheet = commerceBottomSheetDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The action is not checked, so LP runs on both the press and the release; returning false
        // leaves every key to normal dialog handling.
        if (i == 4) {
            CommerceBottomSheetDialogFragment.LP(this.sheet);
        }
        return false;
    }
}
