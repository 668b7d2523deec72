/*
 * Swipe gesture callback for the PDP body widget. It lets the gesture be intercepted while the
 * product is unavailable, shows a toast with the server's unavailable text or a bundled fallback,
 * and emits an unavailable exposure event. The widget's initFlag, set when a swipe starts, gates
 * both the tip and the attach work.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import com.ss.android.ugc.tiktok.lite.R

internal class SeaPdpBodyActions(
    private val widget: SeaPdpBodyWidget,
) : SwipeGestureCallback {

    override fun canIntercept(): Boolean {
        return widget.viewModel.isProductUnavailable
    }

    override fun showUnavailableTip() {
        // No tip is shown until onSwipeStart has set initFlag.
        if (!widget.initFlag) return
        val builder = ToastBuilder(widget.host)
        val productUnavailableInfo = widget.viewModel.productPack?.productUnavailableInfo
        // A null or empty server text falls back to the string resource.
        builder.text(
            productUnavailableInfo?.text?.takeIf { it.isNotEmpty() }
                ?: AppContextHolder.get().getString(R.string.qgk)
        )
        builder.show()

        val tracker = widget.viewModel.pdpTracker
        if (tracker != null) {
            val entranceInfo = widget.viewModel.entranceInfo
            val eventNode = tracker.getEventNode()
            if (eventNode != null) {
                // Emitted only when both the tracker and its event node exist; the lambda performs
                // the actual exposure report.
                EventNodes.emit(eventNode, UnavailableExposureEvent()) {
                    tracker.exposureUnavailableEc(entranceInfo)
                }
            }
        }
    }

    override fun onSwipeStart() {
        widget.initFlag = true
    }

    override fun onAttach() {
        // Context binding and return-event handling run only while no swipe has started.
        if (!widget.initFlag) {
            val viewModel = widget.viewModel
            ContextProvider.bind(widget)
            viewModel.handleReturnEvent(widget.host)
        }
    }
}
