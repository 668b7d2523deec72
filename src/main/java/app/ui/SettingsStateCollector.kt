package app.ui

import Y.StateCollector
import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet
import com.bytedance.android.livesdk.broadcast.settingpage.SettingsViewModel

/**
 * Feeds each value emitted by the sheet's SettingsViewModel itemsFlow into a StateCollector built
 * from the sheet and 4; the closing trace call runs only after collect returns.
 */
suspend fun settingsStateCollector(sheet: LiveHostSettingFragmentSheet) {
    TraceLogger.begin("LiveHostSettingFragmentSheet@6777.onViewCreated\$1\$1\$1")
    (sheet.viewModelLazy.value as SettingsViewModel).itemsFlow.collect(StateCollector(sheet, 4))
    TraceLogger.end("LiveHostSettingFragmentSheet@6777.onViewCreated\$1\$1\$1")
}
