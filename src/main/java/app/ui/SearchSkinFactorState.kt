package app.ui

/**
 * @param currentTab 搜索tab
 * @param isInResult 当前是否在搜索结果态
 * @param isMiddleAIMode 中间态AI开关状态
 * @param skinInfo 实时皮肤状态
 * @param isAddressCardShow 地址卡片显示状态
 * @param hasVerticalContentShow 是否显示垂搜或者特化内容
 */
data class SearchSkinFactorState(
    val currentTab: String? = "",
    val isInResult: Boolean? = null,
    val isMiddleAIMode: Boolean? = null,
    val skinInfo: Map<ComponentHost3, SkinInfo> = mutableMapOf(),
    val isAddressCardShow: Boolean = false,
    val hasVerticalContentShow: Boolean = false
) : ViewState
