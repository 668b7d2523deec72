package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder
import kotlin.jvm.internal.AFwS225S0000000_5

class SeaModuleInfoTrackListener(
    val holder: SeaPdpInfoViewHolder
) : TrackListener {

    override fun onClick() {
        val tracker = holder.moduleViewModel().ppmTracker
        if (tracker != null) {
            val channel = tracker.ppmEventChannel()
            if (channel != null) {
                ViewEventBinder.sendEvent(channel, ClickEvent(), AFwS225S0000000_5.`get$arr$`(512))
            }
        }
    }

    override fun onExpose() {
        val tracker = holder.moduleViewModel().ppmTracker
        if (tracker != null) {
            val channel = tracker.ppmEventChannel()
            if (channel != null) {
                ViewEventBinder.sendEvent(channel, ExposeEvent(), AFwS225S0000000_5.`get$arr$`(513))
            }
        }
        // One exposure event per promotion logo, keyed by its position
        (holder.item as ProductInfo).promotionLogos?.forEachIndexed { index, logo ->
            val params = holder.moduleViewModel().moduleDataParams.paramsOf("c7829.d73429_i$index")
            val logoTracker = holder.moduleViewModel().ppmTracker
            if (logoTracker != null) {
                val promotionId = logo.promotionId
                val promotionLogoType = logo.promotionLogoType
                val daInfo = logo.daInfo
                val channel = logoTracker.ppmEventChannel()
                if (channel != null) {
                    ViewEventBinder.sendEvent(
                        channel,
                        PromotionLogoEvent(),
                        PromotionLogoTrackAction(promotionId, promotionLogoType, params, daInfo, 4)
                    )
                }
            }
        }
    }
}
