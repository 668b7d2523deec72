/*
 * Opens the delivery panel for a product detail page and returns the panel's result as Any. It
 * passes the view model's shipping flag, its biz type and a params object built from its bcm
 * holder.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter

internal class SeaPdpOpenShippingPanelCoroutine(
    private val context: Context,
    private val shippingMgr: SeaShippingHelper,
    private val page: DeliveryPanelStarter.EnterParamForProductDetailPage,
    private val source: String
) {
    suspend operator fun invoke(): Any {
        TraceLogger.begin("SeaPdpShippingMgr@58d9.openShippingPanel\$1\$result\$1")
        val result = DeliveryPanelStarter.openPanel(
            context,
            shippingMgr.viewModel.shippingEnabled,
            page,
            source,
            shippingMgr.viewModel.bizType,
            shippingMgr.viewModel.bcmParamsHolder.let {
                it.paramsBuilder.build("c6897.d0", it.bcmParams)
            },
            shippingMgr.viewModel.skuPanelState?.freeShipping
                ?: shippingMgr.viewModel.shippingHelper.resolveFreeShipping(),
            3,
            null
        )
        TraceLogger.end("SeaPdpShippingMgr@58d9.openShippingPanel\$1\$result\$1")
        return result
    }
}
