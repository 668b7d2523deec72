/*
 * Moves the layout horizontally between a shown position at translationX 0 and a dismissed
 * position one screen width off to the side. That offset is negative in left-to-right layouts and
 * positive in right-to-left ones. Touches are fed in through handleTouchEvent, which detects a
 * horizontal drag and moves the view by twice the finger movement. On release it settles the view
 * with slideIn or slideOut, based on fling speed or how far the view has moved. forceOpen,
 * forceOpenWithCallback and close instead run reusable animators, cancelling any running one
 * first. Every change of translationX is reported to onScrollListener, and state records whether
 * the view is showing, dismissed or mid-drag.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.math.abs

/**
 * helper view for swipe dismiss.
 */
class SwipeDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Raw screen coordinates of the last ACTION_DOWN; the drag check measures movement from them.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Raw x of the previous handled event; its difference to the current x gives the per-step dx.
     */
    private var lastX = 0f
    /**
     * Exists only while attached, so fling detection is skipped when it is null.
     */
    private var velocityTracker: VelocityTracker? = null
    private var isDragging = false
    private var rtl = false
    /**
     * Must be true together with isDragging for moves to translate the view; it is cleared on
     * release and by slideOut.
     */
    private var downTouched = false
    /**
     * Read once at construction; every bound and slide target uses this width.
     */
    private val screenWidth = DisplayUtils.getScreenWidth()
    private var interactionContainer: InteractionContainer? = null
    var onScrollListener: ((dx: Float) -> Unit)? = null
    /**
     * Returning false makes handleTouchEvent ignore the event; a null interceptor blocks nothing.
     */
    var onScrollInterceptor: (() -> Boolean)? = null
    /**
     * Starts as DISMISS, so slideOut returns at once until slideIn or a drag changes it.
     */
    private var state = SwipeState.DISMISS
    /**
     * Lazy and reused across calls. The close target is set on each close() call from the layout
     * direction; the open target, 0, is fixed when the animator is first created.
     */
    private val forceCloseAnimator by lazy {
        ObjectAnimator.ofFloat(
            this,
            TRANSLATION_X,
            screenWidth,
        ).setDuration(200).apply {
            addUpdateListener {
                translationX = it.animatedValue as Float
                onScrollListener?.invoke(translationX)
            }
        }
    }
    /**
     * Target 0 is the shown position in both layout directions.
     */
    private val forceOpenAnimator by lazy {
        ObjectAnimator.ofFloat(
            this,
            TRANSLATION_X,
            0f,
        ).setDuration(200).apply {
            addUpdateListener {
                translationX = it.animatedValue as Float
                onScrollListener?.invoke(translationX)
            }
        }
    }

    fun forceOpen() {
        cancelForceAnimators()
        forceOpenAnimator.startAnimator()
    }

    /**
     * force open and notify the scroll listener after the animation.
     */
    fun forceOpenWithCallback() {
        cancelForceAnimators()
        // The end listener reports the final translationX once the animation finishes, on top of
        // the per-frame updates.
        forceOpenAnimator.addListener(
            onEnd = {
                onScrollListener?.invoke(translationX)
            }
        )
        forceOpenAnimator.startAnimator()
    }

    fun close() {
        cancelForceAnimators()
        // Target is screenWidth in right-to-left layouts and -screenWidth otherwise, the same as
        // slideOut; state is not changed here.
        forceCloseAnimator.setFloatValues(if (rtl) screenWidth else -screenWidth)
        forceCloseAnimator.startAnimator()
    }

    fun cancelForceAnimators() {
        if (forceCloseAnimator.isRunning) {
            forceCloseAnimator.cancel()
        }
        if (forceOpenAnimator.isRunning) {
            forceOpenAnimator.cancel()
        }
    }

    fun handleTouchEvent(event: MotionEvent?): Boolean {
        if (onScrollInterceptor?.invoke() == false) {
            return false
        }
        if (ExposureBarState.isExposed) {
            return false
        }
        // Every event is fed to the tracker, including the down event, so release velocity covers
        // the whole gesture.
        velocityTracker?.addMovement(event)
        event ?: return false
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val isHorizontal =
                    abs(event.rawX - downX) > abs(event.rawY - downY)
                // Dragging starts once the finger has moved more than 8 dp horizontally from the
                // down point, and more horizontally than vertically; it stays on until release.
                if (!isDragging && abs(event.rawX - downX) > DisplayUtils.dpToPx(8f).toInt() && isHorizontal) {
                    isDragging = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                downTouched = false
                // A release that did not follow a drag step is not consumed and leaves the view
                // where it is.
                if (state != SwipeState.SCROLLING) {
                    return false
                }
                // Velocity is in pixels per second, the unit the 2000 thresholds below are
                // compared against.
                velocityTracker?.computeCurrentVelocity(1000)
                velocityTracker?.run {
                    when {
                        // A leftward fling faster than 2000 px/s dismisses in left-to-right
                        // layouts and shows in right-to-left ones; a rightward fling does the
                        // reverse.
                        xVelocity < -2000 -> {
                            if (rtl) {
                                slideIn(100, true)
                            } else {
                                slideOut(100, true)
                            }
                        }

                        xVelocity > 2000 -> {
                            if (rtl) {
                                slideOut(100, true)
                            } else {
                                slideIn(100, true)
                            }
                        }

                        // Without a fling, a partly moved view settles toward the nearer end: with
                        // a 1080 px screen and translationX -400, 400 is under 540, so it slides
                        // back in, while at -600 it slides out; at exactly 0 or a full width
                        // nothing runs.
                        abs(translationX).toInt() in 1 until screenWidth.toInt() -> {
                            if (abs(translationX) < abs(screenWidth / 2)) {
                                slideIn(300, true)
                            } else {
                                slideOut(300, true)
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                isDragging = false
                downTouched = true
            }
        }

        var consume = false
        if (isDragging && downTouched) {
            // dx is positive when the finger moves left since the previous event.
            val dx = lastX - event.rawX
            // True when the view already sits at a bound and the finger pushes further past it,
            // for example at 0 moving right in left-to-right layouts; such steps are neither
            // applied nor consumed.
            val forceDismiss =
                (!rtl && translationX <= -screenWidth && dx >= 0) || (!rtl && translationX >= 0 && dx <= 0) ||
                        (rtl && translationX >= screenWidth && dx <= 0) || (rtl && translationX <= 0 && dx >= 0)
            if (!forceDismiss) {
                state = SwipeState.SCROLLING
                // The view moves twice the finger distance: in left-to-right at -100 px, a 10 px
                // move left (dx 10) gives -120.
                val finalTransX = translationX - 2 * dx
                // Reaching or crossing either bound snaps to it without animation instead of
                // overshooting.
                if (abs(finalTransX) >= abs(screenWidth)) {
                    slideOut(300, false)
                } else if (if (rtl) finalTransX <= 0 else finalTransX >= 0) {
                    slideIn(300, false)
                } else {
                    ViewTranslationUtils.beforeTranslate(this)
                    translationX = finalTransX
                    onScrollListener?.invoke(translationX)
                }
                consume = true
            }
        }
        // Updated for every event that reaches here, so the next dx measures only the latest step.
        lastX = event.rawX
        return consume
    }

    fun slideIn(
        duration: Long,
        animated: Boolean,
    ) {
        // Returns when already showing.
        if (state == SwipeState.SHOWING) {
            return
        }
        if (animated) {
            ObjectAnimator.ofFloat(this, TRANSLATION_X, 0f).setDuration(duration).apply {
                addUpdateListener {
                    translationX = it.animatedValue as Float
                    onScrollListener?.invoke(translationX)
                }
                addListener(onEnd = { state = SwipeState.SHOWING })
            }.startAnimator()
        } else {
            ViewTranslationUtils.beforeTranslate(this)
            translationX = 0f
            onScrollListener?.invoke(translationX)
        }
        // state becomes SHOWING at once, even while the animation runs, so another slideIn during
        // it returns early.
        state = SwipeState.SHOWING
    }

    fun slideOut(
        duration: Long,
        animated: Boolean,
    ) {
        if (state == SwipeState.DISMISS) {
            return
        }
        // need translation x in rtl
        val translation = if (rtl) screenWidth else -screenWidth
        if (animated) {
            ObjectAnimator.ofFloat(this, TRANSLATION_X, translation).setDuration(duration).apply {
                addUpdateListener {
                    translationX = it.animatedValue as Float
                    onScrollListener?.invoke(translationX)
                }
                addListener(onEnd = { state = SwipeState.DISMISS })
            }.startAnimator()
        } else {
            ViewTranslationUtils.beforeTranslate(this)
            translationX = translation
            onScrollListener?.invoke(translationX)
        }
        // As in slideIn, state switches immediately rather than when the animation ends.
        state = SwipeState.DISMISS
        // reset scrolling state
        isDragging = false
        downTouched = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        velocityTracker = VelocityTracker.obtain()
        // rtl is read at once and read again from a posted runnable, so a direction change before
        // that runnable runs is picked up.
        HandlerHook.viewPost(this) {
            rtl = DisplayUtils.isRtl()
        }
        rtl = DisplayUtils.isRtl()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycled on detach; a later attach obtains a fresh tracker.
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Lets outside code mark a gesture as started here, since moves only translate the view while
     * this flag is true.
     */
    fun setDownTouched(touched: Boolean) {
        downTouched = touched
    }

    fun setGestureDetectLayout(layout: InteractionContainer?) {
        interactionContainer = layout
    }
}
