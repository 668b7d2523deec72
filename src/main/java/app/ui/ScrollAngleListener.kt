/*
 * Turns the horizontal scroll position of an ItemViewHolder's scroll view into an angle from -45
 * to 45 and reacts to each scroll change. It updates the dot indicators and the angle label. While
 * the user is not dragging, it also debounces onScrollEnd, reports the negated angle and may snap
 * the scroll back to centre with a short animation. skipNext makes the next callback return early,
 * after only lastScrollX has been updated.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.children

class ScrollAngleListener(
    val host: ItemViewHolder,
    val skipNext: BooleanHolder,
    val scrollXRef: IntHolder,
    val onScrollEnd: () -> Unit,
    val onAngleChanged: (Float) -> Unit,
): ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollX = host.scrollView.scrollX
        val isIncreasing = scrollX > host.lastScrollX
        val currentScrollX = host.scrollView.scrollX
        host.lastScrollX = currentScrollX
        // Example: scrollRange 900 and scrollX 300 give 300 / 900 * 90 - 45 = -15; the clamps keep
        // overscroll within -45 to 45.
        var angleValue = (currentScrollX.toFloat() / host.scrollRange) * 90f - 45f
        if (angleValue < -45f) angleValue = -45f
        if (angleValue > 45f) angleValue = 45f
        if (skipNext.element) {
            skipNext.element = false
            return
        }

        for (it in host.container.children) {
            if (it !is StepIndicatorView) {
                continue
            }
            if (!it.isCurrent && !it.isHighlighted) {
                continue
            }
            // Dots show only beyond 3 degrees either side of centre, and a view is invalidated
            // only when that flag flips.
            val nextShouldDrawDot = angleValue < -3f || angleValue > 3f
            if (nextShouldDrawDot != it.shouldDrawDot) {
                it.shouldDrawDot = nextShouldDrawDot
                it.invalidate()
            }
        }

        host.angleText.text = ItemViewHolder.formatAngle(angleValue)
        host.angleText.setVisibility(View.VISIBLE)
        if (host.isDragging) {
            return
        }
        host.angleText.text = ItemViewHolder.formatAngle(angleValue)
        host.angleText.setVisibility(View.VISIBLE)

        // Clearing the handler before posting means onScrollEnd runs once, 100 ms after the last
        // scroll change made while not dragging; it also drops anything else queued on that
        // handler.
        host.handler.removeCallbacksAndMessages(null)
        scrollXRef.element = currentScrollX
        host.handler.removeCallbacksAndMessages(null)
        host.handler.postDelayed({ onScrollEnd() }, 100)

        val rotateLevel = angleValue.toInt() % 3

        onAngleChanged(-angleValue)

        // The animator's own scrollX updates re-enter this method, and the isRunning check keeps
        // them from starting another animation.
        if (host.animator.isRunning) {
            return
        }
        if (!host.animEnabled) {
            return
        }
        // Snap back to the center once the angle comes close to zero from the scroll direction
        val shouldAnimate = if (isIncreasing) {
            angleValue < 0f && angleValue > -3f
        } else {
            angleValue > 0f && angleValue < 3f
        }
        if (!shouldAnimate) {
            return
        }
        // Example: angle -2 with scrollRange 900 gives a progress of 43 / 90, so the scroll
        // animates from about 430 to 450 over 50 ms.
        val mockProgress = (angleValue + 45f) / 90f
        host.animator = ValueAnimator.ofFloat(mockProgress * host.scrollRange, host.scrollRange * 0.5f)
        host.animator.duration = 50
        host.animator.interpolator = InterpolatorFactory.interpolator()
        host.animator.addUpdateListener { animation ->
            host.scrollView.scrollX = (animation.animatedValue as Float).toInt()
        }
        host.animator.start()
    }

}
