package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchAheadPrefetchOptConfig
import kotlin.jvm.internal.AFwS183S0000000_9

class SearchAheadPrefetchOptHolder {
    companion object {
        val instance = SearchAheadPrefetchOptHolder()

        val defaultConfig = SearchAheadPrefetchOptConfig(
            false,
            0L,
            true,
            13000L,
            0L,
        )

        val configLazy: LazyValue = LazyFactory2.lazyOf(
            AFwS183S0000000_9.`get$arr$`(471)
        )
    }
}
