/*
 * Holds the tab configuration read from ExperimentClient through a lazy wrapper, falling back to
 * defaultTabConfig, and exposes its top tab.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.TabConfig
import com.ss.android.ugc.aweme.experiment.TopTab

object TabConfigProvider2 {

    /**
     * Fallback for the experiment lookup, with only its first argument set.
     */
    val defaultTabConfig =
        TabConfig(
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )

    private val tabConfigLazy =
        LazyFactory.createLazy {
            ExperimentClient.getExperiment(TabConfig::class.java, defaultTabConfig, true)
        }

    fun getTopTab(): TopTab?{
        // The message is built but not used
        StringBuilder()
            .append("getTopTab value = ").append(tabConfig?.isJsonIllegal).append(", ")
            .append(tabConfig?.topTab).toString()
        // Null whenever tabConfig is null.
        return tabConfig?.topTab
    }


    /**
     * Reads go through tabConfigLazy, so LazyFactory decides when the lookup runs.
     */
    val tabConfig: TabConfig?
        get() = tabConfigLazy.value
}
