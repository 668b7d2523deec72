/*
 * Animates a view tagged with R.id.vn1 from the screen size and position it had in the start scene
 * to its new layout. captureValues records the view's size and on-screen top-left corner for both
 * scenes under the same keys. createAnimator turns the two captures into a starting scale ratio
 * and a starting offset, then runs four property animators together that end at scale 1 and
 * translation 0. Untagged views get no animator, and tagged views with missing captures are logged
 * and skipped.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.transition.TransitionValues
import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * Transition that scales and moves a view tagged with [R.id.vn1] from its captured start size
 * and screen position to its end layout.
 */
class StoryScaleTransition : SlideTransitionBase() {
    /**
     * Only a tag equal to Boolean true qualifies; a missing tag or any other value returns false.
     */
    override fun shouldScale(target: View?): Boolean {
        if (target == null) {
            return false
        }
        return target.getTag(R.id.vn1) == true
    }

    /**
     * Start and end scenes store the same keys; createAnimator tells them apart by which
     * TransitionValues it receives.
     */
    override fun captureValues(transitionValues: TransitionValues, start: Boolean) {
        val view = transitionValues.view
        transitionValues.values[CUSTOM_VIEW_SIZE] = Size(view.width, view.height)
        val p = intArrayOf(0, 0)
        // Screen coordinates keep the start and end positions comparable even when the view sits
        // under a different parent in each scene.
        view.getLocationOnScreen(p)
        transitionValues.values[CUSTOM_VIEW_COORDINATOR] = Point(p[0], p[1])
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val targetView = endValues?.view
        val sourceSize = startValues?.values?.get(CUSTOM_VIEW_SIZE) as? Size
        val targetSize = endValues?.values?.get(CUSTOM_VIEW_SIZE) as? Size
        val sourcePoint = startValues?.values?.get(CUSTOM_VIEW_COORDINATOR) as? Point
        val targetPoint = endValues?.values?.get(CUSTOM_VIEW_COORDINATOR) as? Point
        // The tag check comes first, so untagged views return null without the warning log.
        if (!shouldScale(targetView)) {
            return null
        }
        if (targetView != null &&
            sourceSize != null &&
            targetSize != null &&
            sourcePoint != null &&
            targetPoint != null
        ) {
            // endX and endY hold the starting scale, start size over end size: 540 × 960 to 1080 ×
            // 1920 gives 0.5. The offsets are start position minus end position: (100, 200) to (0,
            // 0) gives 100 and 200.
            val endX = sourceSize.width.toFloat() / targetSize.width
            val endY = sourceSize.height.toFloat() / targetSize.height
            val offsetX = sourcePoint.x.toFloat() - targetPoint.x
            val offsetY = sourcePoint.y.toFloat() - targetPoint.y
            Logger.i(
                "Story-Transition",
                "create scale animation from [$endX, $endY] to [1, 1].  [$offsetX, $offsetY] to [0, 0]"
            )
            // With the pivot at the top-left, scaling keeps the view's top-left corner where the
            // translation puts it, matching the captured screen corner.
            targetView.pivotX = 0f
            targetView.pivotY = 0f
            // Each starting value passes through ScaleEasing.ease with the neutral value first;
            // every animator ends at scale 1 or translation 0, leaving the view at its laid-out
            // geometry.
            return AnimatorSet().apply {
                this.playTogether(
                    ObjectAnimator.ofFloat(
                        targetView,
                        View.SCALE_X,
                        ScaleEasing.ease(INITIAL_SCALE, endX),
                        END_SCALE
                    ),
                    ObjectAnimator.ofFloat(
                        targetView,
                        View.SCALE_Y,
                        ScaleEasing.ease(INITIAL_SCALE, endY),
                        END_SCALE
                    ),
                    ObjectAnimator.ofFloat(
                        targetView,
                        View.TRANSLATION_X,
                        ScaleEasing.ease(INITIAL_TRANSLATION, offsetX),
                        INITIAL_TRANSLATION
                    ),
                    ObjectAnimator.ofFloat(
                        targetView,
                        View.TRANSLATION_Y,
                        ScaleEasing.ease(INITIAL_TRANSLATION, offsetY),
                        INITIAL_TRANSLATION
                    )
                )
            }
        }
        // Reached when the tag check passed but the end view or any of the four captured values is
        // missing or of the wrong type.
        Logger.w(
            "Story-Transition",
            "scale transition ignored due to null values: " +
                "$targetView, $sourceSize, $targetSize, $sourcePoint, $targetPoint"
        )
        return null
    }

    companion object {
        private const val CUSTOM_VIEW_SIZE = "custom_view_size"
        private const val CUSTOM_VIEW_COORDINATOR = "custom_view_coordinator"
        private const val INITIAL_SCALE = 1.0f
        private const val END_SCALE = 1.0f
        private const val INITIAL_TRANSLATION = 0.0f
    }
}
