/*
 * A FrameLayout for a tab icon that reports visibility, alpha and animate() calls to
 * RiskEventTracker as start/end pairs. Click listeners are routed through a single
 * ClickListenerWrapper, created on the first setOnClickListener and reused afterwards, with the
 * caller's listener stored as its delegate.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

/**
 * Holds a top tab icon; clicks go through a lazily created proxy listener.
 */
class TabIconContainer(context: Context) : FrameLayout(context, null, 0), RiskIdProvider {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from a single
     * thread.
     */
    private val clickProxy = lazy(LazyThreadSafetyMode.NONE) {
        ClickListenerWrapper(this)
    }

    private fun getClickProxy(): ClickListenerWrapper {
        return clickProxy.value
    }

    var iconConfig: TabIconConfig? = null

    init {
        // Runs once per instance at construction, binding it to the primary component from
        // ComponentRegistry10.
        ViewBinder9.bindComponent(this, ComponentRegistry10.getPrimaryComponent())
    }

    /**
     * Replacing the listener only swaps the delegate, so the same wrapper stays installed. Passing
     * null still installs the non-null wrapper, and the super call then marks the view clickable.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        getClickProxy().delegate = l
        super.setOnClickListener(getClickProxy())
    }

    override fun setVisibility(visibility: Int) {
        RiskEventTracker.onEventStart(
            ViewEventType.V_VISIBLITY, this, visibility)
        super.setVisibility(visibility)
        RiskEventTracker.onEventEnd(
            ViewEventType.V_VISIBLITY, this, visibility)
    }

    override fun getRiskId(): String? {
        return "TAB_ICON/toolbar_container"
    }

    override fun getCustomRiskId(): String? {
        return null
    }

    fun setCustomRiskId(customRiskId: String?) {
    }

    override fun setAlpha(alpha: Float) {
        // When shouldSkip is true for this alpha, the tracker events are omitted and only the
        // alpha is applied.
        if (RiskIdHelper.shouldSkip(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha)
        } else {
            RiskEventTracker.onEventStart(ViewEventType.V_ALPHA, this, alpha)
            super.setAlpha(alpha)
            RiskEventTracker.onEventEnd(ViewEventType.V_ALPHA, this, alpha)
        }
    }

    override fun animate(): ViewPropertyAnimator {
        RiskEventTracker.onEventStart(ViewEventType.V_ANIMATE, this, "")
        val result = super.animate()
        RiskEventTracker.onEventEnd(ViewEventType.V_ANIMATE, this, "")
        return result
    }
}
