/*
 * Runs helper.showSheet inside a named trace, passing on the activity, the three settings services
 * and the confirm and cancel callbacks unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService

class StoryRevealSheetShower(private val helper: StoryRevealNotificationHelper, private val activity: HostActivity, private val pushService: IPushSettingService, private val updateService: IUpdateSettingService, private val settingService: ISettingService, private val onConfirm: () -> Unit, private val onCancel: () -> Unit) {
    suspend fun show() {
        TraceLogger.begin("StoryRevealNotificationSheetHelper@bf38.showPushNotifSheet\$2")
        // The trace end is recorded only after showSheet returns.
        helper.showSheet(
            activity,
            pushService,
            updateService,
            settingService,
            onConfirm,
            onCancel
        )
        TraceLogger.end("StoryRevealNotificationSheetHelper@bf38.showPushNotifSheet\$2")
    }
}
