/*
 * Marks the entrance as animating while the animation plays, then always restores full opacity and
 * clears the flag, even on failure.
 */
package app.ui

import android.view.View

/**
 * 入口动画：动画期间标记入口正在动画，结束或出错后恢复入口透明度并清除标记
 */
class ShowEntranceAnimationCoroutine(private val scene: AsyncTasksEntranceScene) {

    suspend operator fun invoke() {
        try {
            scene.isAnimatingEntrance = true
            scene.playEntranceAnimation()
        } finally {
            val view: View? = scene.entranceView
            if (view != null) {
                ViewUtils.setAlpha(view, 1.0F)
            }
            scene.isAnimatingEntrance = false
        }
    }
}
