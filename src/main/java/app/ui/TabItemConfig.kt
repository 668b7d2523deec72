/*
 * Configures one bottom tab, keeping the given icon and a fixed DARK theme.
 */
package app.ui

import android.content.Context

// 底部 Tab 配置：持有图标数据，主题固定为 DARK，HOME Tab 默认为选中状态。
class TabItemConfig(
    context: Context?,
    tabId: String,
    title: String,
    iconData: BottomTabIcon
) : ViewConfig3(context, tabId, title) {
    val icon: BottomTabIcon = iconData
    public override val theme: TabTheme = TabTheme.DARK
    /**
     * Exact match only: "HOME" starts selected, while "home" or any other id starts unselected.
     */
    public override val tabState: SelectAction = if (tabId == "HOME") SelectAction.SELECT else SelectAction.UNSELECT
}
