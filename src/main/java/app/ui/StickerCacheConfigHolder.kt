/*
 * Builds an independent-cache configuration with fixed maximum size 30 and expiry-day limits of
 * 100; deferredConfig lazily returns that same instance.
 */
package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.storage.ToolsCustomCacheConfig

object StickerCacheConfigHolder {

    val config = ToolsCustomCacheConfig(
        shouldInjectTemplateDataLoader = true,
        useIndependentCache = true,
        maxCacheSize = 30,
        oldExpireDaysLimit = 100,
        largeExpireDaysLimit = 100,
        isValid = false
    )

    val deferredConfig by lazy {
        config
    }
}
