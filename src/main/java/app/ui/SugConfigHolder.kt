/*
 * Reads the sug optimize config from settings once, on first use, taking the first entry or
 * falling back to an all-false config.
 */
package app.ui

import com.ss.android.ugc.aweme.config.EcSearchSugOptimizeConfig

/**
 * 缓存配置管理类（单例模式）
 */
internal object SugConfigHolder {
    private val optimizeConfig = EcSearchSugOptimizeConfig(false, false, false, false, false)
    val optimizeConfigValue by lazy{
        SettingsManager.getList(
                EcSearchSugOptimizeConfig::class.java,
                SettingsConstants.EC_SEARCH_SUG_OPTIMIZE_CONFIG,
                emptyList()
        ).firstOrNull() ?: optimizeConfig
    }
}
