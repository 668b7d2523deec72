package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryGestureLR

/**
 * 默认左右区域手势配置
 */
object StoryGestureDefaults {
    /**
     * 默认手势左右区域
     */
    @JvmField
    val defaultGesture: StoryGestureLR = StoryGestureLR(0f, 0f)

    /**
     * 手势左右区域配置
     */
    @JvmField
    val gestureLazy: Lazy<StoryGestureLR> = lazy { defaultGesture }
}
