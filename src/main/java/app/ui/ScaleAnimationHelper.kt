/*
 * Highlights one view at a time by animating its scale to scaleRange, first on X and second on Y,
 * over durationMillis with accelerate-decelerate easing. animatedView and isHighlighted track the
 * current view, so highlighting it again does nothing. Reset returns a view to unit scale, full
 * alpha and zero translation.
 */
package app.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.Pair

/**
 * ScaleAnimationHelper - 选中时把视图缩放到 scaleRange（first 为 X，second 为 Y），
 * 复位时取消动画并还原缩放、透明度与位移
 */
class ScaleAnimationHelper(
    val durationMillis: Long,
    val scaleRange: Pair<Float, Float>
) : ItemHighlightEffect {
    var animatedView: View? = null
    var isHighlighted: Boolean = false
    val animator: ViewScaleAnimator = ViewScaleAnimator()

    override fun reset(view: HighlightableView) {
        view.animate().cancel()
        view.scaleX = 1.0f
        view.scaleY = 1.0f
        view.alpha = 1.0f
        view.translationX = 0.0f
        view.translationY = 0.0f
        // Tracking is cleared only when the reset view is the tracked one. Resetting any other
        // view leaves the current highlight recorded.
        if (view == animatedView) {
            animatedView = null
            isHighlighted = false
        }
    }

    override fun highlight(view: HighlightableView) {
        if (isHighlighted && view == animatedView) {
            return
        }
        animatedView = view
        isHighlighted = true
        // Cancelling and snapping back to the identity state makes every highlight animation start
        // from scale 1, not from values left partway through an earlier animation.
        view.animate().cancel()
        view.scaleX = 1.0f
        view.scaleY = 1.0f
        view.alpha = 1.0f
        view.translationX = 0.0f
        view.translationY = 0.0f
        view.animate()
            .scaleX(scaleRange.first)
            .scaleY(scaleRange.second)
            .setDuration(durationMillis)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}
