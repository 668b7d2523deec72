/*
 * Shows a task-count change: the old count goes in the top text and the new count in the middle
 * text. After a 400 ms pause, a 0-to-1 progress flow over 350 ms drives TextSlideAnimator, and the
 * finally block resets the offsets and hides the middle text.
 */
package app.ui

import kotlinx.coroutines.delay

class TaskCountChangeAnimation(private val scene: AsyncTasksScene, private val fromCount: Int, private val toCount: Int) {
    suspend fun animate() {
        try {
            scene.resetViews()
            scene.topText?.setText(fromCount.toString())
            scene.middleText?.setText(toCount.toString())
            scene.middleText?.setVisibility(0)
            val height = scene.topText?.getHeight() ?: 0
            
            // A lower count offsets the top text down by its own height, while a higher count
            // offsets it up.
            if (fromCount > toCount) {
                scene.topText?.translationY = height.toFloat()
            } else {
                scene.topText?.translationY = -height.toFloat()
            }
            delay(400L)
            val flow = AsyncTaskAnimations.createAlphaFlow(350L, AsyncTaskAnimations.fastInterpolator.value, 0.0f, 1.0f)
            flow.collect(TextSlideAnimator(fromCount, toCount, height, scene))
        } finally {
            scene.topText?.translationY = 0.0f
            scene.middleText?.setVisibility(4)
            scene.middleText?.translationY = 0.0f
        }
    }
}
