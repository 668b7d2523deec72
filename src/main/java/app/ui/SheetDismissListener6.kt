/*
 * Routes a dialog dismissal to one of three handlers by kind, casting owner and extra to the types
 * that kind requires. Two handlers report the dismissal to analytics. The third clears auto-scroll
 * state, passes the dialog to the click utilities and runs an optional callback.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.FypAutoScrollService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem.MessageRequestTopBarAssem
import kotlin.jvm.internal.Ref

// One listener class shared by several dismiss handlers, selected by kind.
class SheetDismissListener6(var owner: Any?, var extra: Any?, val kind: Int) :
    DialogInterface.OnDismissListener {
    /**
     * Kinds other than 0, 1 and 2 are ignored.
     */
    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> dismissFilterSheet(di)
            1 -> dismissDescDialog(di)
            2 -> dismissShareSheet(di)
        }
    }

    /**
     * Logs "click_apply" only when the dismiss action is ApplyAction and "click_cancel" otherwise,
     * along with the selected filter's mob value or an empty string. extra must be the list of
     * filter groups; their selected option keys are flattened in order and joined with commas, so
     * groups with [a, b] and [c] give "a,b,c".
     */
    private fun dismissFilterSheet(di: DialogInterface) {
        val sheetAction = SheetHelper.getDismissCallback(di)
        AnalyticsTracker.logFilterEvent(
            "non_filtered_message_request",
            if (sheetAction == ApplyAction) "click_apply" else "click_cancel",
            ((owner as MessageRequestTopBarAssem)
                .getRequestVm()
                .getState() as MessageRequestListState)
                .filterInfo
                ?.selectedFilter
                ?.mobValue ?: "",
            "",
            // Only an applied filter reports the selected options.
            if (sheetAction != ApplyAction) "" else (extra as List<FilterGroup>)
                .flatMap { group ->
                    group.getSelectedOptionList().map { it.optionKey }
                }
                .joinToString(",")
        )
    }

    /**
     * Marks the description dialog as closed in the auto-scroll service when that service is
     * present. It then passes the fragment's dialog, if one is still held, to ViewClickUtils, and
     * invokes extra when it is a non-null callback.
     */
    private fun dismissDescDialog(di: DialogInterface) {
        val fypAutoScrollService =
            ServiceManager
                .get()
                .getService(
                    FypAutoScrollService::class.java
                )
        fypAutoScrollService?.setDescDialogShowing(false)
        (owner as Ref.ObjectRef<DialogFragment?>).element?.dialog?.let { ViewClickUtils.onDialogDismissed(it) }
        (extra as Function0<Unit>?)?.invoke()
    }

    /**
     * Reports the sheet held in owner's reference, which may be null, together with the panel
     * params from extra.
     */
    private fun dismissShareSheet(di: DialogInterface) {
        AnalyticsLogger.onSheetDismissed(
            (owner as Ref.ObjectRef<TuxSheet?>).element,
            (extra as SharePanelConfig).panelParams
        )
    }
}
