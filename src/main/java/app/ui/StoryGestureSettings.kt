package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureLR

/**
 * 当前使用的手势左右区域配置
 */
object StoryGestureSettings {

    // 默认手势左右区域
    @JvmField
    val defaultGesture: StoryGestureLR = StoryGestureLR(0.33f, 0.67f)

    /**
     * 手势左右区域配置
     */
    @JvmField
    val gestureLazy: Lazy<StoryGestureLR> = lazy { defaultGesture }

    /**
     * 左侧手势区域阈值，默认 0.33
     */
    @JvmStatic
    val leftThreshold: Float
        get() = (currentGesture().takeIf { it.left > 0f && it.right > 0f } ?: defaultGesture).left

    /**
     * 右侧手势区域阈值，默认 0.67
     */
    @JvmStatic
    val rightThreshold: Float
        get() = (currentGesture().takeIf { it.left > 0f && it.right > 0f } ?: defaultGesture).right

    /**
     * 当前手势左右区域配置
     */
    @JvmStatic
    fun currentGesture(): StoryGestureLR = gestureLazy.value

}
