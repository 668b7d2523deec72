/*
 * On each tab change except Friends, sets featureEnabled to the opposite of wasHidden and
 * refreshes visibility using canScrollPanel().
 */
package app.ui

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem

/**
 * Tab 切换监听：忽略 "Friends" Tab，其余 Tab 按隐藏状态更新面板开关，
 * 并告知面板开关是否发生了变化。
 */
class TabSwitchListener(
    private val panel: XTabPanelAssem
) : TabChangeListener3 {

    override fun onTabChanged(newTab: String, wasHidden: Boolean) {
        if (newTab == "Friends") return  // 忽略 Friends Tab

        val previousState = panel.featureEnabled
        panel.featureEnabled = !wasHidden

        // E.g. with featureEnabled true and wasHidden true, featureEnabled becomes false, so the
        // changed flag passed is true.
        panel.updateVisibilityForTab(panel.canScrollPanel(), previousState != panel.featureEnabled)
    }
}
