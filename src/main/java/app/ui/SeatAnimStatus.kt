package app.ui

import android.widget.FrameLayout
import kotlin.jvm.internal.AwS12S0120000_13
import kotlin.jvm.internal.AwS540S0100000_13

/**
 * 麦位动画状态数据类，绑定动画回调和 UI 组件
 */
data class SeatAnimStatus(
    val isPowerUp: Boolean,
    val rankPos: Int,
    val enterQueueTime: Long,
    val isMulti: Boolean,
    val borderAnimContainer: FrameLayout?,
    val widthChangeListener: ScrollDeltaAction?,
    val animEnd: AwS540S0100000_13?,
    val animStart: AwS12S0120000_13?
)
