/*
 * Keeps the state that a swipe gesture over a container needs, such as its start point, an
 * animating flag, tracked views and animators, while the caller decides through canSwipe whether
 * swiping is allowed and handles dismissal through onDismiss.
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class SwipeActionController(
    private val anchor: BubbleAlignment,
    private val container: ViewGroup,
    private val canSwipe: () -> Boolean,
    private val onDismiss: () -> Unit
) {
    /** 内部状态 */
    private var isAnimating = false
    private var startX = 0f
    private var startY = 0f

    private val trackedViews = mutableSetOf<View>()
    private val maxItems = 20

    private var enterAnimator: Animator? = null
    private var exitAnimator: Animator? = null
    private var animationListener: TouchTracker? = null

    private var anchorView: View? = null

    companion object {
        private val DEFAULT_SPACING_PX = 32.dp.toIntPx()
        private val DEFAULT_RADIUS_PX = 32.dp.toIntPx()
        private val DEFAULT_MARGIN_PX = 16.dp.toIntPx()
    }
}
