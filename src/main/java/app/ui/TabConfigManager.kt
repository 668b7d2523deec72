/*
 * Holds the tab configuration and answers lookups against it. getConfig returns currentConfig once
 * it differs from the default. Otherwise it returns the loader's result, which is computed once
 * through fallbackConfigLazy. bottomTabFor and topTabFor search that config by tab key. When the
 * config is marked JSON-illegal, they search static filter and registry tables instead. saveConfig
 * enriches the trace info and stores the config as JSON in Keva.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.n
import com.ss.android.ugc.aweme.experiment.BottomTab
import com.ss.android.ugc.aweme.experiment.TabConfig
import com.ss.android.ugc.aweme.experiment.TopTabItem
import com.ss.android.ugc.aweme.experiment.XTabConfigV2
import java.util.LinkedHashMap

object TabConfigManager {
    @JvmField val defaultConfig: TabConfig = TabConfigProvider.instance.getDefaultTabConfig()

    val repoLazy: LazyValue = LazyProvider.create(TabConfigRepoProvider())
    val defaultProviderLazy: LazyValue = LazyProvider.create(DefaultTabConfigProvider())
    val fallbackConfigLazy: LazyValue = LazyProvider.create(TabConfigLoader())

    /**
     * Volatile, so a write on one thread is seen by getConfig on others.
     */
    @Volatile
    var currentConfig: TabConfig = defaultConfig

    fun saveConfig(config: TabConfig) {
        // Maps the experiment keys to their vid index before the config is persisted.
        config.traceInfo?.tabChangeInfluencingFactors?.let { factors ->
            val elem = factors.abExpInfo
            // abExpVidInfo is replaced by a new object that receives only non-empty keys found in
            // AbVidRegistry.abIndexHolder, each passed with its index.
            if (elem != null) {
                val vidInfo = n()
                if (elem is n) {
                    (elem.LJJIJIIJI() as Iterable<String>?)?.forEach { key ->
                        if (StringParser.isNotEmpty(key)) {
                            val idx = AbVidRegistry.abIndexHolder.indexOf(key)
                            if (idx != -1) vidInfo.LJJIFFI(idx, key)
                        }
                    }
                }
                factors.abExpVidInfo = vidInfo
            }
        }

        val logId = CommonLogIdProvider.commonLogId()
        // The literal string "null" is treated like a missing id.
        if (logId != null && logId != "null") {
            config.traceInfo?.tabChangeInfluencingFactors?.let { factors ->
                factors.commonLogId = CommonLogIdProvider.commonLogId()
            }
        }

        (repoLazy.value as Keva).storeString("tab_fcp_config_v2", JsonParser2.toJson(config))
    }

    fun bottomTabFor(tabType: TabType): BottomTab? {
        val config = getConfig()
        if (config.isJsonIllegal != true) {
            config.bottomTab?.let { map ->
                for ((_, tabs) in map) {
                    for (tab in tabs) {
                        // Across all groups, the first match in map iteration order wins.
                        if (tabType.key == tab.bottomTabKey) return tab
                    }
                }
            }
        } else {
            for ((_, filterMap) in TabFilterConfig.filters) {
                for ((key, keys) in filterMap) {
                    if (tabType.key == key) {
                        // Builds a BottomTab from the filter's keys, each marked true.
                        val tabs = LinkedHashMap<String, Boolean>()
                        keys.forEach { k -> tabs[k] = true }
                        return BottomTab(key, tabs)
                    }
                }
            }
        }
        return null
    }

    fun getConfig(): TabConfig {
        // Compared with equals, so a config equal to the default falls through to the loader.
        if (currentConfig != defaultConfig) {
            return currentConfig
        }
        return fallbackConfigLazy.value as TabConfig
    }

    fun topTabFor(tabType: TabType): TopTabItem? {
        val key = tabType.key
        val config = getConfig()
        if (config.isJsonIllegal != true) {
            config.topTab?.topTabList?.let { tabs ->
                for (tab in tabs) {
                    // First match in list order wins. No match returns null.
                    if (key == tab.topTabKey) return tab
                }
            }
        } else {
            for (tab in TopTabItemRegistry.items) {
                if (key == tab.topTabKey) return tab
            }
        }
        return null
    }

    fun getXTabConfig(): XTabConfigV2? = getConfig().xTabConfig
}
