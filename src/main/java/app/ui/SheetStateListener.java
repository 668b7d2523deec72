/*
 * Bottom-sheet callback that closes its PeekSheetHost when the sheet reaches state 5. It records
 * dismiss reason 1, marks the host dismissed, hides the content view, and passes the reason to the
 * notice bundle's dismiss listener if one is set.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SheetStateListener extends PoiSheetBottomCallbackBase {
    public final PeekSheetHost sheet;

    public SheetStateListener(PeekSheetHost bottomSheetDialog) {
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(int i, View view) {
        if (i == 5) {
            PeekSheetHost bottomSheetDialog = this.sheet;
            bottomSheetDialog.dismissReason = 1;
            // Exceptions from hiding or from the listener are swallowed, and the dismissed flag
            // and reason stay set either way.
            try {
                bottomSheetDialog.dismissed = true;
                ViewUtils5.hideSheet(bottomSheetDialog, bottomSheetDialog.contentView);
                Function1 function1 = bottomSheetDialog.noticeBundle.dismissListener;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(bottomSheetDialog.dismissReason));
                }
            } catch (Exception unused) {
            }
        }
    }
}
