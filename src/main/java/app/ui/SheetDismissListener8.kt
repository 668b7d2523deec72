/*
 * Handles a sheet's dismissal for SparkWebNavBar. It picks EXIT_BUTTON when the dialog's dismiss
 * callback yields EmptySheetState and OTHER_AREA otherwise, clears the bar's sheetShowing flag,
 * and reports the reason with the milliseconds elapsed since startTime.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

class SheetDismissListener8(
    private val owner: SparkWebNavBar,
    private val startTime: Long,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        val pageId = TuxSheet._pnsPageId
        val action = getDismissCallback(dialog)
        val reason = when (action) {
            EmptySheetState -> DismissReason.EXIT_BUTTON
            else -> DismissReason.OTHER_AREA
        }
        owner.sheetShowing = false
        owner.webClientListener?.onSheetDismissed(
            reason,
            System.currentTimeMillis() - startTime
        )
    }
}
