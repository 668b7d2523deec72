/*
 * Applies switch values returned by a batch save. It stores the item's own value and, if present,
 * its select-field value, then asks the view model to update its state. If the map has no entry
 * for the item's id, nothing is stored and the UI is not touched, even when the select-field value
 * is present.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

class SubItemSwitchApplier(private val switchValues: Map<String, Int>, private val item: PushItem, private val viewModel: ImNotificationViewModel) {
    fun apply() {
        TraceLogger.begin("ImNotificationViewModel@ce0b.onSelectSubItem\$1\$1")
        val num = switchValues[item.itemId]
        if (num != null) {
            val intValue = num
            UpdateSettingServiceDelegate.saveItemValue(intValue, item.itemId)
            // Stays null when the item has no select field or the map lacks it, and is passed as
            // null to the UI update.
            var `obj`: Int? = null
            val selectField = item.selectField
            if (selectField != null) {
                `obj` = switchValues[selectField]
                if (`obj` != null) {
                    UpdateSettingServiceDelegate.saveItemValue(`obj`, item.selectField)
                }
            }
            viewModel.updateUiState(PushItemListLambda(
                viewModel,
                item,
                `obj`,
                intValue,
                0
            ))
        }
        TraceLogger.end("ImNotificationViewModel@ce0b.onSelectSubItem\$1\$1")
    }
}
