/*
 * Reports click and exposure events for a product info list item through the tracker of the
 * holder's pdp view model. Each event is sent only when both the tracker and its event channel are
 * non-null; otherwise it is dropped without error. onExpose also sends one promotion-logo event
 * for each logo in the item.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder
import kotlin.jvm.internal.AwS567S0100000_5

class SeaPdpInfoTrackListener(
    val holder: SeaPdpInfoViewHolder
) : TrackListener {

    override fun onClick() {
        val tracker = holder.pdpViewModel().pdpTracker
        if (tracker != null) {
            val channel = tracker.eventChannel()
            if (channel != null) {
                ViewEventBinder.sendEvent(channel, ClickEvent(), AwS567S0100000_5(tracker, 18))
            }
        }
    }

    override fun onExpose() {
        val tracker = holder.pdpViewModel().pdpTracker
        if (tracker != null) {
            val channel = tracker.eventChannel()
            if (channel != null) {
                ViewEventBinder.sendEvent(channel, ExposeEvent(), AwS567S0100000_5(tracker, 19))
            }
        }
        // One exposure event per promotion logo, keyed by its position
        (holder.item as ProductInfo).promotionLogos?.forEachIndexed { index, logo ->
            val params = holder.pdpViewModel().dataParams.paramsOf("c7829.d73429_i$index")
            val logoTracker = holder.pdpViewModel().pdpTracker
            if (logoTracker != null) {
                val promotionId = logo.promotionId
                val promotionLogoType = logo.promotionLogoType
                val daInfo = logo.daInfo
                // A null channel skips only this logo's event and the loop moves on to the next
                // logo; the params were looked up with an index-suffixed key, such as _i0 for the
                // first logo.
                val channel = logoTracker.eventChannel()
                if (channel != null) {
                    ViewEventBinder.sendEvent(
                        channel,
                        PromotionLogoEvent(),
                        PromotionLogoTrackAction(promotionId, promotionLogoType, params, daInfo, 0)
                    )
                }
            }
        }
    }
}
