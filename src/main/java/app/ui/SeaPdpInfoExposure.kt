/*
 * Logs the PDP info exposure event at most once per tracker, as its pdpInfoExposed flag guards it.
 * The item's fromFull value is passed as the refer flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder

class SeaPdpInfoExposure(val holder: SeaPdpInfoViewHolder) : ExposureAction {

    override fun execute() {
        val it = holder.viewModel.eventTracker
        it?.run {
            // holder.item must be ProductDetails, because the cast throws otherwise.
            val isRefer = (holder.item as ProductDetails).fromFull

            if (!pdpInfoExposed) {
                // The flag is set before the logger check, so it stays set even when no logger
                // exists and nothing is sent.
                pdpInfoExposed = true
                logger?.let { eventLogger ->
                    EventLogger.logEvent(eventLogger, SeaPdpInfoExposureConfig()) { putPdpInfoExposureParams(isRefer) }
                }
            }
        }
    }
}
