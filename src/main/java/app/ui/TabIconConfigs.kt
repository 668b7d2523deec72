package app.ui

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo
import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabIconViewConfig
import kotlin.jvm.internal.AFwS180S0000000_6

object TabIconConfigs {
    val configLazy = LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(466))
    val cacheLazy = LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(465))
    
    val tabPositionCache: MutableMap<String, TabPosition> = mutableMapOf();

    fun getIconUrls(tabIconViewConfig: TabIconViewConfig): List<String>? {
        val icon = tabIconViewConfig.iconConfig ?: return null
        val iconConfig = icon

        return ListUtils17.toSafeList(
                ArrayUtils.arrayToList<String>(
                    iconConfig.iconUnSelectDarkUrl,
                    iconConfig.iconUnSelectLightUrl,
                    iconConfig.iconSelectDarkUrl,
                    iconConfig.iconSelectLightUrl))
    }

    fun getTabIconViewConfig(tabDynamicIconInfo: TabDynamicIconInfo): TabIconViewConfig? {
        val tabPosition = getTabPosition(tabDynamicIconInfo.tabKey) ?: return null

        return if (tabPosition == TabPosition.TOP) {
            tabDynamicIconInfo.topTabIconConfig
        } else if (tabPosition == TabPosition.BOTTOM) {
            tabDynamicIconInfo.bottomTabIconConfig
        } else null
    }

    // Resolves whether a tab key belongs to a bottom or a top tab, caching the answer
    fun getTabPosition(tabKey: String?): TabPosition? {
        if (tabKey == null || tabKey.isEmpty()) return null

        val cached = tabPositionCache[tabKey]
        if (cached != null) {
            return cached
        }

        for (tabType in TabType15.values()) {
            if (tabType.key == tabKey) {
                if (FollowStatusManager.isBottomTab(tabType, null)) {
                    tabPositionCache[tabKey] = TabPosition.BOTTOM
                    return TabPosition.BOTTOM
                }
                if (FollowStatusManager.isTopTab(tabType, null)) {
                    tabPositionCache[tabKey] = TabPosition.TOP
                    return TabPosition.TOP
                }
                return null
            }
        }
        return null
    }

    fun isAllCached(tabIconViewConfig: TabIconViewConfig, iconCache: TabIconCache): Boolean {
        val iconUrls: List<String>? = getIconUrls(tabIconViewConfig)
        if (iconUrls != null) {
            if (iconUrls.isEmpty() == false) {
                val it: Iterator<String> = iconUrls.iterator()
                while (it.hasNext()) {
                    if (iconCache.isUrlCached(
                            it.next()
                        ) == false
                    ) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    fun cacheIconUrls(tabIconViewConfig: TabIconViewConfig, iconCache: TabIconCache) {
        val iconUrls: List<String>? = getIconUrls(tabIconViewConfig)
        if (iconUrls != null) {
            for (it in iconUrls) {
                iconCache.cacheUrl(it)
            }
        }
    }
}
