/*
 * Slides one element along x to the target in each SmoothClearScreenPayload, over the payload's
 * duration. A payload equal to the last one is ignored. A different one cancels the running
 * animator and starts a new one from the current translation. dispose returns the element to
 * translation 0 and alpha 1.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.android.livesdk.dataChannel.SmoothClearScreenEvent
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

internal class SmoothClearScreenObserver : DataChannelSceneObserver<SmoothClearScreenEvent>(true) {

    private var payload: SmoothClearScreenPayload? = null

    private var animator: ValueAnimator? = null

    override val type = SmoothClearScreenEvent::class.java

    override fun onEvent(
        element: LayeredElementContext,
        property: ConstraintProperty,
        event: Any?
    ) {
        // A cast failure throws if the event is not a SmoothClearScreenPayload.
        val nextPayload = event as SmoothClearScreenPayload
        // Compared with equals. Example: the same target and duration delivered twice animates
        // only once, if the payload compares by value.
        if (nextPayload != payload) {
            animator?.apply {
                cancel()
                removeAllListeners()
                removeAllUpdateListeners()
            }
            payload = nextPayload
            // A fresh animator is built each time, starting from the current translation. An
            // interrupted slide continues without a jump.
            animator = ValueAnimator.ofFloat(property.translationX(), nextPayload.target).setDuration(nextPayload.duration).apply {
                addUpdateListener {
                    property.translationX(it.animatedValue as Float)
                }
                start()
            }
        }
    }

    override fun dispose(element: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(element, property)
        property.forceHasOverlappingRenderingCompat(true)
        property.translationX(0f)
        property.alpha(1f)
        // dispose does not clear payload. An identical payload after dispose is still ignored.
        animator?.cancel()
    }
}
