/*
 * Resolves the photo prefetch config from settings once, falling back to the default when the
 * setting is not of that type, and derives two feature flags from its group.
 */
package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchPhotoPrefetchOptConfig

/**
 * 搜索图集预加载实验配置 (photo prefetch opt config)。
 *
 * group 为 1 或 3 时按位置分配预加载优先级，为 2 或 3 时启用视口节流与跳跃判断。
 */
object SearchPrefetchExperiment {

    val defaultConfig = SearchPhotoPrefetchOptConfig(0, 0.5f, 200L, 4)

    /**
     * Lazy, so the setting is read on the first getConfig call and later changes to it are not
     * seen.
     */
    val configValue = lazy {
        SearchSettingKeys.SEARCH_PHOTO_PREFETCH_OPT_CONFIG
            .value as? SearchPhotoPrefetchOptConfig
            ?: defaultConfig
    }

    fun getConfig(): SearchPhotoPrefetchOptConfig = configValue.value

    fun isPrefetchEnabled(): Boolean = getConfig().group == 1 || getConfig().group == 3

    fun isPrefetchViewportEnabled(): Boolean = getConfig().group == 2 || getConfig().group == 3
}
