/*
 * Passes the empty-dismiss-state flag and the stored start time to an optional callback when the
 * dialog is dismissed.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

class SheetDismissCallbackCopy(val startTime: Long, val callback: ((Boolean, Long) -> Unit)?): DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val pageType = TuxSheet._pnsPageId
        val isEmptySheet = SheetHelper.getDismissCallback(dialog) == EmptySheetState
        callback?.invoke(isEmptySheet, startTime)
    }
}
