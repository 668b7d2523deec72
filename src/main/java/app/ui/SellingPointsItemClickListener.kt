/*
 * On each shown item, binds a SellingPointsLabelEvent to the view, building params from the item
 * and forwarding the event to the label view holder.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.sellingpoints.SeaPdpSellingPointsLabelInfoVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem

internal class SellingPointsItemClickListener(
    private val labelVh: SeaPdpSellingPointsLabelInfoVH
) : SellingPointsClickListener {
    override fun onItemShown(view: View, position: Int, sellingPoint: SeaPdpSellingPointsItem) {
        // The tag embeds the position, so position 2 gives "c20475.d51616_i2" and each shown item
        // gets its own tag.
        BtmEventBinder.bind(
            view,
            SellingPointsLabelEvent(),
            { sellingPoint.buildTrackParams() },
            "c20475.d51616_i$position",
            PageFinder.via(view),
            { labelVh.onSellingPointEvent(position, sellingPoint) }
        )
    }
}
