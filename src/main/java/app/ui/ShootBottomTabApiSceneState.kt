package app.ui

/**
 * Bottom Tab Api Scene State
 */
data class ShootBottomTapApiSceneState(
    /** 首屏切换模式 */
    val landingShootMode: ConsumeOnce<Pair<BottomTabKind, Int>>? = null,
    /** 设置tab/text选中字体颜色 */
    val bottomSelectedTextColorUIEvent: ConsumeOnce<Pair<Int, Int>>? = null
)
