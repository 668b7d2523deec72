/*
 * Opens the same shipping panel through DeliveryPanelStarter.startForPage, inside its own trace
 * section, and returns the starter's result. It passes openShippingParams whole rather than
 * rebuilding an EnterParam.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import common.PdpShippingMgr
import common.TraceSection

//class:com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.shipping.PdpShippingMgr
public suspend fun openShippingPanelLynx(
    manager: PdpShippingMgr,
    context: Context,
    openShippingParams: DeliveryPanelStarter.EnterParamForProductDetailPage,
    pageType: String,
    pageSpmId: String,
): Any? {
    TraceSection.begin("PdpShippingMgr@cd85.openShippingPanel\$1\$result\$2")
    val model = manager.viewModel
    // Free shipping falls back to errorHandler.defaultFreeShipping when skuPanelState is null. The
    // track value uses the same key as the startWithParams path.
    val result = DeliveryPanelStarter
        .startForPage(
            (context),
            model.isFullScreen,
            (openShippingParams),
            (pageType),
            model.bizType,
            ((model.bcmTracker.run{
                tracker.getTrackValue("c6897.d0", params)
            })),
            (model.skuPanelState?.freeShipping ?: model.errorHandler.defaultFreeShipping),
            (3),
            (pageSpmId),
        )
    TraceSection.end("PdpShippingMgr@cd85.openShippingPanel\$1\$result\$2")
    return result
}
