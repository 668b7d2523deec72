/*
 * Provides the Spark Lite Lynx thread config from local settings on the first getConfig call,
 * falling back to a fresh default instance when the setting or its config is null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.SparkLiteLynxThreadConfig

object SparkLiteThreadConfigHolder {
    val defaultConfig = SparkLiteLynxThreadConfig()

    val lazyConfig = LazyFactoryK.lazy<SparkLiteLynxThreadConfig> {
        SearchPlatformApi.get().requireService(ILocalSettings::class.java).getSparkLiteLynxThreadConfig?.getConfig() ?: SparkLiteLynxThreadConfig()
    }

    @JvmStatic
    fun getConfig() = lazyConfig.value
}
