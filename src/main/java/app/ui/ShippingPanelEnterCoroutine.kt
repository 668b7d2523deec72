/*
 * Opens the shipping panel for a product detail page through DeliveryPanelStarter.startWithParams,
 * inside a trace section. It reads full-screen mode, bizType, free shipping and the tracker from
 * manager.viewModel. It copies fields of openShippingParams into a new EnterParam and returns
 * whatever the starter returns.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import common.PdpShippingMgr
import common.TraceSection

//class:com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.shipping.PdpShippingMgr
public suspend fun openShippingPanelEnter(
    manager: PdpShippingMgr,
    context: Context,
    openShippingParams: DeliveryPanelStarter.EnterParamForProductDetailPage,
    pageType: String,
    pageSpmId: String,
): Any? {
    TraceSection.begin("PdpShippingMgr@cd85.openShippingPanel\$1\$result\$1")
    val model = manager.viewModel
    // EnterParam is built by position, so each argument's place must match the constructor. The
    // fixed values are the "normal_checkout" string, 3 and true, and the other slots are null.
    // Free shipping comes from skuPanelState when that is non-null, otherwise from
    // errorHandler.defaultFreeShipping.
    val result = DeliveryPanelStarter
        .startWithParams(
            (context),
            model.isFullScreen,
            DeliveryPanelStarter.EnterParam(
                (openShippingParams.selectedLogisticTypeId),
                (openShippingParams.selectedBuyerAddressId),
                (openShippingParams.selectedArea),
                (openShippingParams.productId),
                (openShippingParams.skuId),
                (openShippingParams.quantity),
                null,
                (openShippingParams.trackParams),
                (openShippingParams.priceVal),
                (openShippingParams.current),
                model.bizType,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                null,
                (model.skuPanelState?.freeShipping ?: model.errorHandler.defaultFreeShipping),
                null,
                ("normal_checkout"),
                (3),
                null,
                null,
                null,
                null,
                null,
                null,
                (openShippingParams.extraParamsForLynx),
            ),
            (pageType),
            ((model.bcmTracker.run{
                // Evaluated inside run on bcmTracker, so tracker and params here are that object's
                // members.
                tracker.getTrackValue("c6897.d0", params)
            })),
            ("normal_checkout"),
            null,
            (pageSpmId),
        )
    // Reached only after the starter returns, so the section spans the whole suspending call.
    TraceSection.end("PdpShippingMgr@cd85.openShippingPanel\$1\$result\$1")
    return result
}
