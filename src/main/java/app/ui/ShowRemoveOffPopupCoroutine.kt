/*
 * Shows the account-level privacy remove-off popup. Privacy setting props are loaded in the
 * SharedIoScope.sharedIoJob context. If they exist and the activity is still alive, a
 * ProfilePrivacyRemoveOffPopup is built and passed to PopupManager with a fixed trigger identity.
 * Its primary button dismits the dialog, records that the popup was shown, logs the action and
 * reverses the account setting.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PrivacyServiceImpl.showRemoveOffPopupCoroutine(activity: HostActivity, source: String) = MultiLifecycleCoroutineScope(activity).launch {
    TraceLogger.begin("PrivacyServiceImpl@87d1.showRemoveOffPopup\$1")

    val props = withContext(SharedIoScope.sharedIoJob) {
        TraceLogger.begin("PrivacyServiceImpl@87d1.showRemoveOffPopup\$1\$props\$1")

        val result = pluggableSpi(IPrivacySettingAPIService::class.java)?.removeOffProps

        TraceLogger.end("PrivacyServiceImpl@87d1.showRemoveOffPopup\$1\$props\$1")

        return@withContext result
    }

    // If the service is absent or removeOffProps is null, the coroutine ends here without a popup,
    // closing its trace first.
    if (props == null) {
        TraceLogger.end("PrivacyServiceImpl@87d1.showRemoveOffPopup\$1")

        return@launch
    }

    // The activity may finish while the props load, so no popup is built for a finishing or
    // destroyed activity.
    if (!activity.isFinishing && !activity.isDestroyed) {
        val popup = ProfilePrivacyRemoveOffPopup(
            activity = activity,
            onPrimaryClick = { dialog ->
                dialog.dismiss()

                if (SharePrefCache.inst().hasShownAccountPrivacyRemoveOffPopup.cache != true) {
                    SharePrefCache.inst().hasShownAccountPrivacyRemoveOffPopup.cache = true
                }

                getOffPlayLog(props, source, "account_level_popup")
                reverseAccountSetting()
            }
        )

        val identity = TriggerIdentity("pns_profile_privacy_account_level_remove_off")

        PopupManager.LJIILLIIL(popup, identity)
    }

    TraceLogger.end("PrivacyServiceImpl@87d1.showRemoveOffPopup\$1")
}
