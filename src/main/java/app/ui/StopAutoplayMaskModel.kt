package app.ui

/**
 * 停止自动播放蒙层数据模型。
 */
data class StopAutoplayMaskModel(
    val button: ActionButton3
) : MaskCard
