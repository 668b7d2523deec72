/*
 * Shows the shipping-service popup for the SeaPdpDeliveryHolder from the modulesdui.sea package.
 * It takes popup data and rights content straight from the given non-null ShippingService and
 * calls ShippingPopupHelper.show with the child fragment manager of the holder's fragment and lane
 * parameters from rootView, between matching trace markers.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.logisticis.SeaPdpDeliveryHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingService

private suspend fun SeaDeliveryPopupLegacyJob(holder: SeaPdpDeliveryHolder, service: ShippingService, rootView: View) {
    MethodTrace.begin("SeaPdpDeliveryHolder@c6ea.handleShippingService$2\$1")
    val fragmentManager = holder.fragment.childFragmentManager
    val servicePopupData = service.shippingServicePopup
    val serviceContent = service.shippingRightsContent
    ShippingPopupHelper.show(
        fragmentManager,
        servicePopupData,
        serviceContent,
        LaneParamsProvider.create(rootView)
    )
    MethodTrace.end("SeaPdpDeliveryHolder@c6ea.handleShippingService$2\$1")
}
