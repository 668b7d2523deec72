package app.ui

/**
 * 搜索页视频自动播放动作
 */
data class SearchAutoPlayAction(
    val duration: Long,
    val enterFrom: String,
    val videoGroupId: String
) : ActionItem4
