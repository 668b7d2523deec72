/*
 * Opens the address list page in the Sea product detail flow and returns the page's result as Any
 * without inspecting it. It passes the entry tracking params tagged with previous_page, and the
 * product id as shopId. Acting on the chosen address is left to the caller.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

internal class SeaPdpOpenAddressListPageInvoker(
    private val shippingMgr: SeaShippingHelper,
    private val view: View?
) {
    suspend operator fun invoke(): Any {
        TraceLogger.begin("SeaPdpShippingMgr@58d9.openAddressListPage\$1\$1")
        val params = LinkedHashMap<String, Any>()
        params.putAll(shippingMgr.viewModel.enterParam?.trackParams ?: emptyMap())
        params["previous_page"] = "product_detail"
        val result = AddressPageStarter.openAddressPage(
            this.view?.context,
            this.view?.resolveId(),
            JsonMapUtils.toJson(params),
            shopId = shippingMgr.viewModel.productPack?.productId,
            isForShippingPurpose = true
        )
        TraceLogger.end("SeaPdpShippingMgr@58d9.openAddressListPage\$1\$1")
        return result
    }
}
