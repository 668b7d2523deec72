/*
 * Handles a permission result for one target permission. A grant runs the success callback and
 * logs a continue action. A denial only logs. A permanent denial also logs a go-to-settings event
 * and shows a dialog whose two buttons go to listeners given enterFrom.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.SocialAvatarServiceImpl
import com.ss.android.ugc.tiktok.lite.R

class SocialAvatarSettingsHandler(
    private val onSuccess: (() -> Unit)?,
    private val enterFrom: String?,
    private val logOnSkip: Boolean,
    private val serviceImpl: SocialAvatarServiceImpl,
    private val activity: HostActivity,
    private val targetKey: String?,
) : RequestListener2 {

    override fun onPermissionResult(vararg results: PermissionResult2) {
        for (result in results) {}
        for (result in results) {
            // Results for other permissions are ignored. If none matches targetKey, nothing is
            // logged or invoked.
            if (result.permission != targetKey) continue
            when (result.state) {
                PermissionState.GRANTED -> {
                    onSuccess?.invoke()
                    // Grants log action code 2, while both kinds of denial log 0.
                    SocialAvatarEventLogger.clickContinueAction(2, enterFrom)
                }
                PermissionState.DENIED -> {
                    SocialAvatarEventLogger.clickContinueAction(0, enterFrom)
                }
                PermissionState.PERMANENTLY_DENIED -> {
                    // When logOnSkip is true, a permanent denial skips the continue-action log but
                    // still logs go_to_setting_show.
                    if (!logOnSkip) {
                        SocialAvatarEventLogger.clickContinueAction(0, enterFrom)
                    }
                    val eventParams = EventParamsBuilder()
                    eventParams.appendParam("enter_from", enterFrom)
                    eventParams.appendParam("shoot_way", "social_avatar")
                    EventLogger.logEvent("go_to_setting_show", eventParams.map)
                    // Ask the user to enable the permission in the system settings
                    val dialogBuilder = AlertDialogBuilder(activity)
                    dialogBuilder.setTitle(R.string.fnx)
                    dialogBuilder.setMessage(R.string.f2o)
                    dialogBuilder.setNegativeButton(R.string.ek3, CancelSettingsClickListener(enterFrom), false)
                    dialogBuilder.setPositiveButton(R.string.jbc, GoToSettingsClickListener(activity, enterFrom), false)
                    AlertDialogWrapper(dialogBuilder).show()
                }
                // A null state does nothing and falls through to the return.
                null -> {}
            }
            // Only the first result matching targetKey is handled, so duplicates are ignored.
            return
        }
    }

    override fun onCanceled() {}
}
