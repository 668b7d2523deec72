/*
 * On confirm, sends pushItem, subPageItem and isChecked to the listener as a
 * PushItemSelectedEvent, then dismisses the sheet; when the sheet is null, only the dismiss is
 * skipped.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem

class SubPageSheetConfirmAction (
    private val listener: (PushSettingsEvent) -> Unit,
    private val pushItem: PushItem,
    private val subPageItem: PushSelectedSubPageItem,
    private val isChecked: Boolean,
    private val sheet: TuxSheet?,
) : PushSwitchCallbackV2 {
    override fun onConfirm() {
        listener.invoke(PushItemSelectedEvent(pushItem, subPageItem, isChecked))
        sheet?.dismiss()
    }
}
