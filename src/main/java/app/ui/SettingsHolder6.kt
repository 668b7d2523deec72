/*
 * Fetches the settings service once, on first access, and caches it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager

object SettingsHolder6 {
    @JvmField
    val lazyValue = lazy {
        ServiceManager.get().getService(IAVSettingsService::class.java)
    }
}
