/*
 * Plays the entrance animation for one onboarding grid item after a delay that grows with its
 * index. It fades the assem's content view in over a Bezier curve and springs its scale up at the
 * same time. The work is wrapped in matching trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnBoardingGridAssem
import kotlinx.coroutines.delay

suspend fun processAnimation(index: Int,assem: TakoOnBoardingGridAssem) {
    TraceLogger.begin("TakoOnBoardingGridAssem@3565.processAnimation$2")
    // 按 index 依次延迟后再执行动画
    delay(index * TakoOnBoardingGridAssem.ITEM_ANIMATION_DELAY)
    val context = assem.contentView.context
    // 控制 alpha 动画#1
    val alphaAnim = MotionController(
        context = context,
        clickTargetView = assem.contentView,
        motionModel = MotionModel(
            springType = SpringType.BEZIER,
            springParam = BezierParam(
                x1 = MotionFloatValue(0.33f),
                y1 = MotionFloatValue(0.86f),
                x2 = MotionFloatValue(0.2f),
                y2 = MotionFloatValue(1.0f),
                300L
            ),
            stateParams = listOf(
                TUXMotionStateParam(
                    key = "alpha_anim",
                    value = AlphaValue(
                        start = 0f,
                        end = 1f
                    )
                )
            )
        ),
        false
    )
    // 控制 scale 动画#2
    val scaleAnim = MotionController(
        context = context,
        clickTargetView = assem.contentView,
        motionModel = MotionModel(
            springType = SpringType.SPRING,
            springParam = SpringParam(
                tension = MotionFloatValue(264.5f),
                friction = MotionFloatValue(14.637f)
            ),
            stateParams = listOf(
                TUXMotionStateParam(
                    key = "scale_x_anim",
                    value = ScaleXRange(
                        start = 0.85f,
                        end = 1.0f
                    )
                ),
                TUXMotionStateParam(
                    key = "scale_y_anim",
                    value = ScaleYRange(
                        start = 0.85f,
                        end = 1.0f
                    )
                )
            )
        ),
        false
    )
    // 2个动画同时开始执行（即alpha动画和scale动画一起执行）
    alphaAnim.startMotion(shouldStart = true)
    scaleAnim.startMotion(shouldStart = true)
    TraceLogger.end("TakoOnBoardingGridAssem@3565.processAnimation$2")
}
