/*
 * Checks, with short-circuit evaluation, that the user is logged in and not restricted, that the
 * story service is available (a missing proxy counts as false), and that the AI-alive setting,
 * which defaults to 0, is positive.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy

internal object StudioAiCameraChecker {
    @JvmStatic
    fun isAiCameraAlive(): Boolean =
        ServiceProvider.get().accountService.isLogin()
            && !ServiceProvider.get().accountService.isRestricted()
            && (pluggableSpi(IAVServiceProxy::class.java)
                ?.storyService?.isAvailable() ?: false) && ProviderSettingsManager.provideCommonProvider()
                .getInt(31744, 0, "studio_main_camera_ai_alive", true) > 0
}
