/*
 * Exposes the list load-more config, read through SettingsManagerHelper under the
 * InboxSkylightLoadMoreConfig key with defaultConfig as the fallback. isLoadMoreEnabled is a
 * shortcut over getConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.ab.InboxSkylightLoadMoreConfig

object SkylightLoadMoreConfigHolder {

    val defaultConfig: InboxSkylightLoadMoreConfig = InboxSkylightLoadMoreConfig(
        false,
        5,
        5,
        5,
        20,
        4,
        50,
        2,
        false,
        false,
        20,
        400L,
        2
    )

    private val configLazy: Lazy<InboxSkylightLoadMoreConfig> =
        SettingsManagerHelper.getLazy(
            key = "InboxSkylightLoadMoreConfig",
            default = defaultConfig
        )

    /**
     * 是否开启加载更多
     */
    @JvmStatic
    fun isLoadMoreEnabled(): Boolean {
        // The config is fetched on every call, so this follows whatever configLazy yields.
        return getConfig().enableLoadMore
    }

    /**
     * 获取完整的加载更多配置，用于读取 maxPackUserStoryCount 等其他配置项。
     */
    @JvmStatic
    fun getConfig(): InboxSkylightLoadMoreConfig {
        return configLazy.value
    }
}
