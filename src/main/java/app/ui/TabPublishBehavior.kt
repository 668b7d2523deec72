/*
 * Gives a bottom tab item publish-tab behaviour: an attach listener for the PUBLISH icon in the
 * six-tab layout, its own touch listener, and icon reloading by display mode.
 */
package app.ui

import Y.ATListenerS445S0100000_25

// 发布 Tab 特性：六按钮布局下为 PUBLISH 按钮注册 attach 监听，
// 接管触摸监听，并按显示模式刷新图标。
class TabPublishBehavior(tabItemView: TabItemView5) : BottomTabItem3(tabItemView) {
    public override fun onInit() {
        if (MainTabManager.isSixTabLayout() && tabItemView.iconData.iconKey == "PUBLISH") {
            val tabItemView2 = this.tabItemView
            tabItemView2.addOnAttachStateChangeListener(AttachStateHandler4(this, 2))
        }
    }

    public override fun setupTouchListener() {
        tabItemView.touchListener = ATListenerS445S0100000_25(this, 6)
    }

    fun refreshIcon(selected: Boolean) {
        val nightMode = UiModeUtils.isNightMode(tabItemView.context)
        // Dark icons need both the dark-mode setting and night mode; either one alone keeps the
        // normal icons.
        val iconConfig = if (DarkModeSettings.isEnabled() && nightMode) getDarkIconConfig(selected) else getIconConfig(selected)
        val tabItemView = this.tabItemView
        applyIconConfig(tabItemView, iconConfig, tabItemView.context)
    }
}
