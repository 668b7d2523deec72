/*
 * Opens the safety center webview with a language-suffixed URL, and reports an age-gate result
 * through isRestricted. That result is cached per user id, and the previous user's entry is
 * dropped when the id changes.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IAgeGradService
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

object SafetyCenterHelper {

    // Falls back to "en" when no language can be resolved
    val safetyUrl: String =
        "https://www.videoapp.example/safety/" + (pluggableSpi(I18nServiceApi::class.java)
            ?.getI18nManagerService()
            ?.getAppLanguage(ApplicationHolder.application.applicationContext) ?: "en")

    // Age-gate result per user; the previous user's entry is reset when the user changes
    val cache = mutableMapOf<String?, Boolean>()

    var lastUserId: String? = null

    init {
        lastUserId = UserIdProvider.currentUserIdValue()
    }

    fun openSafetyCenter(context: Context) {
        SmartRouter.buildRoute(context, "//webview/")
            .withParam("url", safetyUrl)
            .open()
    }

    fun isRestricted(): Boolean {
        // With the switch off, the method returns false before reading or changing the cache.
        if (!ImTabSwitch.isEnabled()) return false

        val userId = UserIdProvider.currentUserIdValue()

        if (userId != lastUserId) {
            // For example, if user A is cached as true and B is now current, A's entry is removed
            // and B's result is fetched and stored.
            cache.remove(lastUserId)
        }
        lastUserId = userId

        val cached = cache[userId]
        if (cached != null) {
            return cached
        }

        val ageGate = ServiceManager.get().getService(IAgeGradService::class.java)
        // Only a gate value of 1 counts as restricted. Either outcome is cached, including under a
        // null user id.
        val result = ageGate.getAgeGate("dm") == 1
        cache[userId] = result
        return result
    }
}
