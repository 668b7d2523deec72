/*
 * A Window.Callback wrapper that watches touches for a horizontal swipe toward the start edge that
 * is both far and fast enough. Leftward counts in LTR layouts and rightward in RTL. A trigger sets
 * the view pager's force-determine flag, and the wrapped callback later gets one synthetic
 * ACTION_UP. ACTION_DOWN resets the gesture state, ACTION_MOVE evaluates it, and up, cancel or
 * pointer-up clear it and release the velocity tracker.
 */
package app.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.Window
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS560S0100000_33

class SwipeBackCallback(
    @JvmField val activity: Activity,
    callback: Window.Callback?,
) : WindowCallbackWrapper(callback) {

    /**
     * A value of -1 keeps the slop test off, so touchSlop and minFlingVelocity must both be
     * positive before a slide can trigger.
     */
    @JvmField
    var touchSlop = -1f
    @JvmField
    var minFlingVelocity = -1f
    /**
     * Created lazily, then read as a Number and used as the cap passed to computeCurrentVelocity.
     */
    @JvmField
    val maxFlingVelocity = LazyFactory.create(AwS560S0100000_33(this, 1827))

    @JvmField
    var slideConfig: SlideConfigAssemHolder? = null
    @JvmField
    var velocityTracker: VelocityTracker? = null
    @JvmField
    var downX = 0f
    @JvmField
    var dragging = false
    @JvmField
    var slideTriggered = false
    @JvmField
    var slideHandled = false
    @JvmField
    var activePointerId = -1
    @JvmField
    var swipeEnabled = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // While swiping is disabled, every event goes straight to the wrapped callback unchanged.
        if (!swipeEnabled || event == null) {
            return super.dispatchTouchEvent(event)
        }
        return when (event.getActionMasked()) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                slideTriggered = false
                slideHandled = false
                // Only the first pointer is tracked, and -1 marks that no gesture is active.
                activePointerId = event.getPointerId(0)
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker?.addMovement(event)
                downX = event.getX()
                super.dispatchTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                if (!dragging) {
                    super.dispatchTouchEvent(event)
                } else if (slideTriggered) {
                    // Once the synthetic up has been sent, later moves are consumed with true and
                    // never reach the wrapped callback.
                    if (slideHandled) {
                        true
                    } else {
                        // End the gesture for the wrapped callback once the slide takes over
                        val upEvent = MotionEvent.obtain(event)
                        upEvent.setAction(MotionEvent.ACTION_UP)
                        // The copy goes to the wrapped callback directly and is recycled after,
                        // and slideHandled limits this to one up per gesture.
                        val handled = wrapped.dispatchTouchEvent(upEvent)
                        upEvent.recycle()
                        slideHandled = true
                        // This clears the flag that was set to true when the slide triggered.
                        slideConfig?.assem?.viewPager?.setOptForceDetermineTargetPage(false)
                        handled
                    }
                } else {
                    if (activePointerId == -1 || touchSlop <= 0f) {
                        super.dispatchTouchEvent(event)
                    } else {
                        // Example in LTR with touchSlop 8 and downX 300: x 280 gives dx -20, which
                        // passes; x 320 passes only in RTL.
                        val dx = event.getX() - downX
                        val shouldSlide = if (activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            Math.abs(dx) > touchSlop && dx > 0f
                        } else {
                            Math.abs(dx) > touchSlop && dx < 0f
                        }
                        if (shouldSlide) {
                            if (minFlingVelocity > 0f) {
                                // Units of 1000 yield pixels per second, capped at
                                // maxFlingVelocity.
                                velocityTracker?.computeCurrentVelocity(1000, (maxFlingVelocity.getValue() as Number).toFloat())
                                // With no tracker the velocity is 0, which fails the fling test.
                                val vx = velocityTracker?.getXVelocity(activePointerId) ?: 0f
                                val shouldSlideFromVelocity = if (activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                    Math.abs(vx) > minFlingVelocity && vx > 0f
                                } else {
                                    Math.abs(vx) > minFlingVelocity && vx < 0f
                                }
                                // Example in LTR with minFlingVelocity 50: vx -1200 triggers a
                                // slide, while vx -30 or +1200 does not. Either way the move is
                                // still forwarded.
                                if (shouldSlideFromVelocity) {
                                    slideTriggered = true
                                    slideConfig?.let {
                                        it.assem?.viewPager?.setOptForceDetermineTargetPage(true)
                                        // The tag is set only when slideConfig is non-null.
                                        EventTagHolder.tag = "on_slide_speed"
                                    }
                                    super.dispatchTouchEvent(event)
                                } else {
                                    super.dispatchTouchEvent(event)
                                }
                            } else {
                                super.dispatchTouchEvent(event)
                            }
                        } else {
                            super.dispatchTouchEvent(event)
                        }
                    }
                }
            }
            // A pointer-up also ends the gesture, even if another finger remains down.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                // Triggered but not yet handled means the force flag is still true, so it is reset
                // here.
                if (slideTriggered && !slideHandled) {
                    slideConfig?.assem?.viewPager?.setOptForceDetermineTargetPage(false)
                }
                // Captured before the fields are cleared below.
                val localSlide = slideHandled
                dragging = false
                slideTriggered = false
                slideHandled = false
                activePointerId = -1
                velocityTracker?.recycle()
                velocityTracker = null
                // After a handled slide the real up is swallowed and false returned, because the
                // wrapped callback already got the synthetic up.
                if (localSlide) {
                    false
                } else {
                    super.dispatchTouchEvent(event)
                }
            }
            else -> {
                // Other actions, such as a second pointer going down, are recorded for velocity
                // and forwarded.
                velocityTracker?.addMovement(event)
                super.dispatchTouchEvent(event)
            }
        }
    }

    companion object {
        /**
         * An insertion-ordered map from each Activity to its callback, with no synchronization of
         * its own.
         */
        @JvmField
        val ACTIVE_GESTURE_CONTROLLERS: MutableMap<Activity, SwipeBackCallback> =
            LinkedHashMap()
    }
}
