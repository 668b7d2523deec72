/*
 * A FrameLayout that reports each visibility, alpha and animate() call to RiskEventTracker as a
 * start/end pair around the real change. It also forwards alpha and visibility changes to
 * registered AlphaVisibilityListener instances. Alpha reaches listeners by two routes: setAlpha,
 * through applyAlpha, and onSetAlpha, which carries an integer alpha in 0..255. Debug logging goes
 * to ErrorReporter5, with a capped stack trace added when photo mode hides the view or when
 * TabVisibilityTracker is tracking. Touch handling goes through an optional gestureInterceptor,
 * which receives the default super handler as a callback.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 在setAlpha之后回调观察者
 */
class TabFrameLayout : FrameLayout, TabVisibilityHost, GestureInterceptorHost, RiskIdProvider {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Backed by a HashSet, so adding the same listener twice registers it once, and notification
     * order is not defined.
     */
    private val alphaVisibilityListeners: MutableSet<AlphaVisibilityListener> =
        HashSet<AlphaVisibilityListener>()

    /**
     * When non-null, onTouchEvent and onInterceptTouchEvent route through it instead of calling
     * the default handlers directly.
     */
    override var gestureInterceptor: GestureInterceptor? = null

    override fun removeListener(listener: AlphaVisibilityListener) {
        this.alphaVisibilityListeners.remove(listener)
    }

    override fun addListener(listener: AlphaVisibilityListener) {
        this.alphaVisibilityListeners.add(listener)
    }

    /**
     * The tracker start and end events bracket the whole change, so every listener callback and
     * log line runs between the two events.
     */
    override fun setVisibility(visibility: Int) {
        RiskEventTracker.onEventStart(
            ViewEventType.V_VISIBLITY,
            this,
            visibility
        )
        // Listeners are notified only after super has applied the new visibility, so they observe
        // the updated state.
        super.setVisibility(visibility)
        for (listener in this.alphaVisibilityListeners) {
            listener.onVisibilityChanged(visibility)
        }
        ErrorReporter5.log(
            Log.DEBUG,
            "TabVisibility",
            "setVisibility: " + visibility
        )
        // Photo mode counts as on only when lazyMode's value is exactly 1. Hiding with GONE in
        // that mode is reported and traced, while INVISIBLE or VISIBLE fall through to the
        // tracking check.
        val isPhotoMode = PhotoModeSelfSetting.lazyMode.value == 1
        if (isPhotoMode && visibility == View.GONE) {
            ErrorReporter22.report("TabFrameLayout setVisibility Gone")
            logStackTrace("TabFrameLayout setVisibility: " + visibility)
        } else if (TabVisibilityTracker.isTracking()) {
            logStackTrace("TabFrameLayout setVisibility: " + visibility)
        }
        RiskEventTracker.onEventEnd(
            ViewEventType.V_VISIBLITY,
            this,
            visibility
        )
    }

    override fun setAlpha(alpha: Float) {
        // When shouldSkip is true for this alpha, the tracker events are omitted; applyAlpha does
        // the same work on both paths.
        if (RiskIdHelper.shouldSkip(ViewEventType.V_ALPHA, alpha)) {
            applyAlpha(alpha)
        } else {
            RiskEventTracker.onEventStart(
                ViewEventType.V_ALPHA,
                this,
                alpha
            )
            applyAlpha(alpha)
            RiskEventTracker.onEventEnd(
                ViewEventType.V_ALPHA,
                this,
                alpha
            )
        }
    }

    private fun applyAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Listeners hear the new alpha after super has stored it.
        for (listener in this.alphaVisibilityListeners) {
            listener.onAlphaChanged(alpha)
        }
        ErrorReporter5.log(
            Log.DEBUG,
            "TabVisibility",
            "setAlpha: $alpha"
        )
        if (TabVisibilityTracker.isTracking()) {
            // Stack traces are logged only for values within 1e-6 of fully transparent or fully
            // opaque. For example, 0.0f and 1.0f are traced but 0.5f is not, so intermediate
            // animation frames don't add traces.
            if ((abs((alpha - 0.0f).toDouble()) < 0.000001)
                || (abs((alpha - 1.0f).toDouble()) < 0.000001)
            ) {
                logStackTrace("setAlpha:" + alpha)
            }
        }
    }

    override fun animate(): ViewPropertyAnimator {
        RiskEventTracker.onEventStart(ViewEventType.V_ANIMATE, this, "")
        val result = super.animate()
        RiskEventTracker.onEventEnd(ViewEventType.V_ANIMATE, this, "")
        return result
    }

    /**
     * Converts the 0..255 integer to the 0..1 float scale that setAlpha listeners receive; for
     * example, 128 becomes about 0.502. The super result is returned unchanged.
     */
    override fun onSetAlpha(alpha: Int): Boolean {
        for (listener in this.alphaVisibilityListeners) {
            listener.onAlphaChanged(alpha.toFloat() / 255)
        }
        return super.onSetAlpha(alpha)
    }

    /**
     * Builds the message from at most the first 8 frames of the current stack, each written as
     * class.method line. Frame 0 is this method itself, because the Throwable is created here.
     */
    private fun logStackTrace(msg: String) {
        val stackTraceElements = Throwable().stackTrace
        val stringBuilder = StringBuilder(msg)
        stringBuilder.append("\n")
        var count = stackTraceElements.size
        if (count > 8) {
            count = 8
        }
        for (i in 0 until count) {
            stringBuilder.append(stackTraceElements[i].className)
            stringBuilder.append(".")
            stringBuilder.append(stackTraceElements[i].methodName)
            stringBuilder.append(" ")
            stringBuilder.append(stackTraceElements[i].lineNumber)
            stringBuilder.append("\n")
        }
        ErrorReporter5.log(
            Log.DEBUG,
            "TabVisibility",
            stringBuilder.toString()
        )
    }

    override fun getRiskId(): String? {
        return "TAB_TOP/tab_root"
    }

    override fun getCustomRiskId(): String? {
        return null
    }

    fun setCustomRiskId(customRiskId: String?) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The interceptor decides whether to run the default handling through the lambda, and its
        // return value becomes the result.
        if (this.gestureInterceptor != null) {
            return this.gestureInterceptor!!.onTouch(
                event,
                { super.onTouchEvent(event) }
            )
        }


        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Same delegation as onTouchEvent; without an interceptor, the stock FrameLayout
        // interception applies.
        if (this.gestureInterceptor != null) {
            return this.gestureInterceptor!!.onInterceptTouch(
                ev,
                { super.onInterceptTouchEvent(ev) }
            )
        }

        return super.onInterceptTouchEvent(ev)
    }
}
