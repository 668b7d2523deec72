/*
 * Reports a click on a selling-point item to the event tracker under the "pdp_top" location, with
 * whether the page is in half-screen state and the tab title at the clicked position.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext

class SellingPointItemClickListener(
    val presenter: SeaHeadPresenter,
) : SellingPointsBinder {

    override fun onClick(view: View, position: Int, item: SeaPdpSellingPointsItem) {
        val ctx = presenter.pageStateContext.value as PageStateContext?
        val isHalfScreen = (if (ctx != null) PageStateContext.getState(ctx, "page_show_type") else null) == 2
        val helper = presenter.containerHelper.value as ISeaHeadContainerHelper?
        SellingPointsEventTracker.trackSellingPointEvent(
            view,
            position,
            item,
            "pdp_top",
            isHalfScreen,
            helper?.getTabTitle(position),
        )
    }

}
