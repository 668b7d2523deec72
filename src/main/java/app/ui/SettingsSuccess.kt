package app.ui

// 成功状态
data class Success(
    val settingItems: List<ComposeTextHolder> = emptyList()
) : SettingsState() {

    // 获取已启用的设置项
    fun getEnabledItems(): List<ComposeTextHolder> = settingItems.filter { it.isEnabled() }

    // 获取未启用的设置项
    fun getDisabledItems(): List<ComposeTextHolder> = settingItems.filter { !it.isEnabled() }
}
