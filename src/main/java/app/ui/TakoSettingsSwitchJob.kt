/*
 * Applies one switch change on the settings screen. It builds the full switch map with the new
 * value and, when sync is set, sends it through the conversation manager. It then writes the map
 * into the fetched conversation state and hands it to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.settings.vm.TakoSettingsVM

class TakoSettingsSwitchJob(
    private val vm: TakoSettingsVM,
    private val holder: TakoSettingsState,
    private val key: String,
    private val value: Boolean,
    private val sync: Boolean,
) {

    suspend fun run() {
        TraceLogger.begin("TakoSettingsVM@fd20.updateSwitchStatus\$1\$1")
        // All switches with the changed one applied, serialized
        val locMap = holder.switchStatus.toMutableMap()
        locMap[key] = value
        val savedSerialized = TakoSettingsVM.serializeMap(locMap)
        // The whole map is sent, serialized as the switch status, and only the changed key is sent
        // as the setting versions.
        if (sync) {
            vm.conversationManager?.markConversationRead(
                entityType = 3,
                entityId = 0,
                switchStatus = savedSerialized,
                settingVersions = TakoSettingsVM.serializeMap(mapOf(key to value))
            )
        }
        val conversationState = vm.conversationManager?.fetchConversation()
        if (conversationState != null) {
            conversationState.switchStatus = savedSerialized
        }
        val newMap = holder.switchStatus.toMutableMap()
        newMap[key] = value
        vm.applySwitchStatus(newMap, true)
        TraceLogger.end("TakoSettingsVM@fd20.updateSwitchStatus\$1\$1")
    }

}
