/*
 * Keeps a default SeperateConfig plus one loaded lazily from local settings; that load throws if
 * the setting is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.SeperateConfig

object SeparateConfigHolder {
    val defaultConfig = SeperateConfig()

    val lazyConfig = LazyFactoryK.lazy<SeperateConfig> {
        SearchPlatformApi.get().requireService(ILocalSettings::class.java).getSeperateConfig!!.getConfig()
    }
}
