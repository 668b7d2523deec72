/*
 * Drives a pull-down panel's state from touch events and moves the view's translationY to match
 * that state. handleTouch decides per event whether to take the gesture and sets isPullingDown.
 * onTouchMove acts only while that flag is set. transitionTo is the only place that changes state.
 * It ignores a transition to the current state, notifies onStateChanged and then animates. The
 * animation places CLOSED at offset 0 and every other state except EXCEEDED_REDIRECTION at the
 * configured offset.
 */
package app.ui

import android.view.MotionEvent
import app.listener.AnimUpdateListener
import app.listener.DragEndListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.abs

class SkylightDrawerController(
    view: PullDownLayout2,
    val closeConfig: CloseSlideConfig,
    val onStateChanged: ThreeArgCallback<PanelState23, String, Boolean, Unit>?,
    val onDragProgress: Function1<Float, Unit>?,
    val onVisibilityChanged: Function1<Boolean, Unit>?,
    val canDragClose: Function0<Boolean>,
    val onDismiss: Function0<Unit>
) : TouchGestureHandler3(view) {

    var state = PanelState23.CLOSED
    var previousState = PanelState23.CLOSED
    var isPullingDown = false

    /**
     * Only an ACTION_DOWN whose y lies in [0, edgeThreshold) is left un-intercepted. A null event
     * and every other event return true.
     */
    override fun onTouchIntercept(event: MotionEvent?): Boolean {
        event?.let {
            val touchX = it.y
            return !(it.action == MotionEvent.ACTION_DOWN && touchX >= 0 && touchX < FeatureFlags136.edgeThreshold)
        }
        return true
    }

    override fun handleTouch(event: MotionEvent): Boolean {
        // At level one, a two-finger touch on an opened panel is consumed before any state
        // handling.
        if (SettingsHolder.isLevelOne() && state == PanelState23.OPENED && event.pointerCount == 2) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Past the threshold on an open panel, a positive deltaY releases the gesture. A
                // negative deltaY marks a pull and claims it.
                return if (state != PanelState23.CLOSED && abs(view.deltaY) > dragThreshold) {
                    if (view.deltaY > 0) {
                        isPullingDown = false
                        false
                    } else {
                        isPullingDown = true
                        true
                    }
                } else {
                    false
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (state != PanelState23.CLOSED) {
                    // If the panel was opened both at touch-down and now, it snaps back to its
                    // open offset.
                    if (previousState == PanelState23.OPENED && state == PanelState23.OPENED) {
                        animateTo(true)
                    }
                    if (event.action != MotionEvent.ACTION_CANCEL) {
                        // On ACTION_UP only, a gesture that never moved past the threshold counts
                        // as a tap, which dismisses and closes the panel.
                        if (view.maxMoveDistance < dragThreshold) {
                            onDismiss()
                            transitionTo(this, PanelState23.CLOSED, "pull_down")
                        }
                    }
                    return true
                }
                isPullingDown = false
                return false
            }

            MotionEvent.ACTION_DOWN -> {
                // The state is saved here so the release branch can tell whether the panel was
                // already open when the gesture began.
                previousState = state
                isPullingDown = false
                return false
            }
        }
        return false
    }

    override fun onTouchMove(event: MotionEvent): Boolean {
        if (!isPullingDown) return false
        val currentY = view.deltaY
        // The panel closes as soon as deltaY drops below closeDistance while it is opened.
        if (state == PanelState23.OPENED && closeConfig.closeDistance > currentY) {
            onDismiss()
            transitionTo(this, PanelState23.CLOSED, "pull_down")
            animateTo(true)
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // On release the panel also closes when the drag barely moved, or when drag-closing is
            // disallowed and deltaY is positive. If the panel already closed above, transitionTo
            // ignores this.
            if (view.maxMoveDistance < dragThreshold || (!canDragClose() && view.deltaY > 0)) {
                onDismiss()
                transitionTo(this, PanelState23.CLOSED, "pull_down")
            }
        }
        return true
    }

    override fun isActive(): Boolean {
        return state != PanelState23.CLOSED
    }

    /**
     * EXCEEDED_REDIRECTION is turned into OPENED and flagged as tab switching. Every other state
     * just re-animates to its own offset.
     */
    override fun expandIfNeeded() {
        if (state == PanelState23.EXCEEDED_REDIRECTION) {
            transitionTo(this, PanelState23.OPENED, "auto", true, true)
        } else {
            animateTo(true)
        }
    }

    override fun dismissAuto() {
        // After closing, state is no longer EXCEEDED_REDIRECTION, so expandIfNeeded animates to
        // offset 0.
        transitionTo(this, PanelState23.CLOSED, "auto")
        expandIfNeeded()
    }

    /**
     * For example, baseOffset 100 with extraOffset returning 20 gives 120. A null extraOffset
     * gives 100. When animated is false the duration is 0, so the view jumps straight to the
     * offset.
     */
    fun animateTo(animated: Boolean) {
        if (state == PanelState23.EXCEEDED_REDIRECTION) return
        val offset = when (state) {
            PanelState23.CLOSED -> 0
            else -> closeConfig.baseOffset + (closeConfig.extraOffset?.invoke() ?: 0)
        }
        val endListener = DragEndListener(this)
        val animator = view.animate().translationY(offset.toFloat())
        animator.setDuration(if (animated) closeConfig.duration else 0L)
        animator.setInterpolator(InterpolatorFactory3.create())
        animator.setUpdateListener(AnimUpdateListener(this, animator, endListener))
        animator.start()
    }

    companion object {
        private fun transitionTo(
            item: SkylightDrawerController,
            state: PanelState23,
            reason: String,
            animated: Boolean = true,
            isTabSwitching: Boolean = false
        ) {
            if (state == item.state) return
            item.state = state
            item.onStateChanged?.invoke(state, reason, isTabSwitching)
            item.animateTo(animated)
        }
    }
}
