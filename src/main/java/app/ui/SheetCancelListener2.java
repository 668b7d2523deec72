/*
 * On sheet cancel, reports a click for the given source. The click is labeled cancel when the
 * dialog's dismiss callback is an EmptySheetState and blank otherwise.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class SheetCancelListener2 implements DialogInterface.OnCancelListener {
    public final String source;

    public SheetCancelListener2(String source) {
        this.source = source;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        String pageId = TuxSheet._pnsPageId;
        if (SheetHelper.getDismissCallback(dialog) instanceof EmptySheetState) {
            ReplayReporter.report(source, "click", "cancel");
        } else {
            ReplayReporter.report(source, "click", "blank");
        }
    }
}
