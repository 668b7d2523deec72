/*
 * Adds a View extension that binds a SellingPointsEntryEvent to the view through BtmEventBinder,
 * with the page found via PageFinder.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem

internal object SellingPointsEventTracker {
    @JvmStatic
    fun View.trackSellingPointEvent(
        pos: Int,
        sp: SeaPdpSellingPointsItem,
        scene: String,
        shouldReport: Boolean?,
        tag: String
    ) {
        // The params and callback are lambdas, so they are evaluated from sp when BtmEventBinder
        // calls them, not at bind time.
        BtmEventBinder.bind(
            this,
            SellingPointsEntryEvent(),
            { sp.buildTrackParams(scene) },
            tag,
            PageFinder.via(this),
            { sp.onSellingPointEvent(shouldReport, scene, pos) }
        )
    }
}
