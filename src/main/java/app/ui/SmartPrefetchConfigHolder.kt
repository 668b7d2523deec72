package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.HistorySmartPrefetchConfig
import kotlin.jvm.internal.AFwS183S0000000_9

class SmartPrefetchConfigHolder {
    companion object {
        val instance = SmartPrefetchConfigHolder()

        val defaultConfig = HistorySmartPrefetchConfig(0, 1.0f, 0L, null, 0)

        val configLazy: LazyValue =
            LazyFactory2.lazyOf(
                AFwS183S0000000_9.`get$arr$`(472)
            )

        fun getConfig(): HistorySmartPrefetchConfig {
            return configLazy.value as HistorySmartPrefetchConfig
        }
    }
}
