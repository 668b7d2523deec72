/*
 * Saves a choice made on a select sub-page. It sends a comma-separated payload through
 * DmSettingsHost.batchSetPushSettingItems. When the result lists updated switches, it applies them
 * on the IO dispatcher through SubItemSwitchApplier and waits for that to finish.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem
import kotlinx.coroutines.withContext

class SelectSubItemSaver(private val item: PushItem, private val selectedItem: PushSelectedSubPageItem, private val viewModel: ImNotificationViewModel) {
    suspend fun save() {
        TraceLogger.begin("ImNotificationViewModel@ce0b.onSelectSubItem\$1")
        // The payload is "itemId,fieldValue", plus ",selectField,selectFieldValue" when
        // selectField is non-empty, with a null selectFieldValue sent as 0; e.g. item "a", value
        // 2, field "b", null gives "a,2,b,0".
        val stringBuilder = StringBuilder()
        stringBuilder.append(item.itemId)
        stringBuilder.append(",")
        stringBuilder.append(selectedItem.fieldValue)
        val selectField = item.selectField
        if (selectField != null && selectField.length != 0) {
            stringBuilder.append(",")
            stringBuilder.append(item.selectField)
            stringBuilder.append(",")
            stringBuilder.append(selectedItem.selectFieldValue ?: 0)
        }

        val settingsResult = DmSettingsHost.batchSetPushSettingItems(stringBuilder.toString(), false, null)
        val updatedSwitches = settingsResult.updatedSwitches
        // A null or empty switch map skips the local update, so saved values and UI state stay as
        // they were.
        if (updatedSwitches != null && !updatedSwitches.isEmpty()) {
            val dispatcher = FastMainDispatchers2.createDispatchers().ioDispatcher
            // withContext suspends until apply returns, so the trace below ends only after the
            // local save.
            withContext(dispatcher) {
                SubItemSwitchApplier(
                    updatedSwitches,
                    item,
                    viewModel
                ).apply()
            }

            // Each return path ends the trace itself.
            TraceLogger.end("ImNotificationViewModel@ce0b.onSelectSubItem\$1")
            return
        }
        TraceLogger.end("ImNotificationViewModel@ce0b.onSelectSubItem\$1")
    }
}
