/*
 * Shows the shipping-service popup for a delivery holder from an already resolved, non-null
 * ShippingService, between matching trace markers. It uses the child fragment manager of the
 * holder's fragment, and lane parameters built from the given root view rather than from the
 * holder's item view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.logisticis.SeaPdpDeliveryHolder

private suspend fun SeaDeliveryPopupJob(holder: SeaPdpDeliveryHolder, service: ShippingService, rootView: View) {
    MethodTrace.begin("SeaPdpDeliveryHolder@5713.handleShippingService$2\$1")
    val fragmentManager = holder.fragment.childFragmentManager
    val servicePopupData = service.shippingServicePopup
    val serviceContent = service.shippingRightsContent
    ShippingPopupHelper.show(
        fragmentManager,
        servicePopupData,
        serviceContent,
        LaneParamsProvider.create(rootView)
    )
    MethodTrace.end("SeaPdpDeliveryHolder@5713.handleShippingService$2\$1")
}
