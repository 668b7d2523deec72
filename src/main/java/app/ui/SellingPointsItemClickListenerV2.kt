/*
 * Works like SellingPointsItemClickListener but forwards events to the
 * SeaPdpSellingPointsLabelInfoVH from the sea.modulesdui package.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.sellingpoints.SeaPdpSellingPointsLabelInfoVH

internal class SellingPointsItemClickListenerV2(
    private val labelVh: SeaPdpSellingPointsLabelInfoVH
) : SellingPointsClickListener {

    override fun onItemShown(view: View, idx: Int, sellingPoint: SeaPdpSellingPointsItem) {
        // The tag ends with the index, so idx 0 yields a tag ending in "_i0".
        BtmEventBinder.bind(
            view,
            SellingPointsLabelEvent(),
            { sellingPoint.buildTrackParams() },
            "c20475.d51616_i$idx",
            PageFinder.via(view),
            { labelVh.onSellingPointEvent(idx, sellingPoint) }
        )
    }
}
