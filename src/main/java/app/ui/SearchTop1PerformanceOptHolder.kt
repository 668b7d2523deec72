/*
 * Lazily loads search top-result optimisation flags, but exposes only the XML pre-inflate flag.
 */
package app.ui

import com.ss.android.ugc.aweme.search.abtest.SearchTop1PerformanceOptConfig

object SearchTop1PerformanceOptHolder {
    /**
     * The default turns all three switches off.
     */
    private val defaultConfig = SearchTop1PerformanceOptConfig(
        optXmlPreInflate = false,
        optInitBusiness = false,
        enableRankLoader = false,
    )

    /**
     * Evaluated on the first isXmlPreInflateEnabled read, then cached.
     */
    private val lazyConfig = lazy {
        injectGet<IABManager>().getValueSafely(
            SearchTop1PerformanceOptConfig::class.java,
            defaultConfig
        ) as SearchTop1PerformanceOptConfig
    }

    /**
     * 是否开启xml预渲染
     */
    val isXmlPreInflateEnabled get() = lazyConfig.value.optXmlPreInflate
}
