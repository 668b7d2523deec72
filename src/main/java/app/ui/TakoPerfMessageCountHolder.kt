/*
 * Supplies initial and paged message counts from an AB config, both defaulting to 20.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoPerfMessageCountConfig

object TakoPerfMessageCountHolder {
    private val defaultConfig = TakoPerfMessageCountConfig(
        initMessageCount = 20,
        loadMessageCount = 20,
    )

    private val lazyConfig = lazy {
        injectGet<IABManager>().getValueSafely(
            TakoPerfMessageCountConfig::class.java,
            defaultConfig,
        ) as TakoPerfMessageCountConfig
    }

    /**
     * Eager vals force the lookup when the holder initialises, fixing both counts from then on.
     */
    val initMessageCount = lazyConfig.value.initMessageCount

    val loadMessageCount = lazyConfig.value.loadMessageCount
}
