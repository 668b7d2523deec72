/*
 * Fades one element to alpha 0 or 1 on HideElementsEvent from the Rx bus, using an animator taken
 * lazily from the host. Visibility is never changed and there is no dispose override, so a hidden
 * element stays laid out.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver

internal class RxAlphaObserver(host: ElementHost) :
    RxBusSceneObserver<HideElementsEvent>() {
    private val animator by lazy { host.liveStickersMenuFadeAlphaAnimator() }
    override val type = HideElementsEvent::class.java

    override fun onEvent(
        element: LayeredElementContext,
        property: ConstraintProperty,
        event: Any?
    ) {
        val animationEvent = event as HideElementsEvent
        animator.apply {
            // The animator is shared with the host, so old listeners are removed before the new
            // run is armed.
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
            // Targets 0 when hidden and 1 otherwise, starting from the current alpha.
            setFloatValues(property.alpha(), if (animationEvent.hidden) 0f else 1f)
            addUpdateListener {
                property.alpha(it.animatedValue as Float)
            }
            start()
        }
    }
}
