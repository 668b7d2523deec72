/*
 * Sends the rate click event, and a single exposure per rate dialog data, for a product info view
 * holder using trackers held by its view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder

class SeaPdpRateTracker(
    private val holder: SeaPdpInfoViewHolder
) : IRateTracker {
    override fun reportRateClick() {
        val param = holder.viewModel.rateBcmTracker
        holder.viewModel.pdpEventTracker.trackClick(
            holder.itemView,
            "rate",
            null,
            1,
            null,
            param.tracker.buildEventParams(
                scene = "c7829.d5614",
                params = param.params
            )
        )
    }

    override fun reportExposure() {
        holder.viewModel.rateDialogData?.takeIf { !it.exposed }?.let {
            // Setting the flag first stops repeated calls from binding the same event data again.
            it.exposed = true
            it.eventData?.let {
                it.bind(ExposureParams()) {
                }
            }
        }
    }

}
