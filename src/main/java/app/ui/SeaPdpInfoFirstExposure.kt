/*
 * Logs an exposure event with cart exposure parameters at most once per tracker, guarded by its
 * ignoredFlag. The item's fromFull value is passed as the refer flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder

class SeaPdpInfoFirstExposure(val holder: SeaPdpInfoViewHolder) : ExposureAction {

    override fun execute() {
        val it = holder.viewModel.eventTracker
        it?.run {
            val isRefer = (holder.item as ProductDetails).fromFull
            if (!ignoredFlag) {
                // The flag is set before the logger check, so a null logger still uses up the one
                // chance to log.
                ignoredFlag = true
                logger?.let { eventLogger ->
                    EventLogger.logEvent(eventLogger, SeaPdpInfoExposureConfig()) {
                        this.putCartExposureParams(isRefer)
                    }
                }
            }
        }
    }
}
