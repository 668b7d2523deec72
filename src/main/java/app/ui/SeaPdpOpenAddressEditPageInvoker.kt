/*
 * Opens the address edit page for an unreachable address in the Sea product detail flow and
 * returns the page's result unchanged as Any. Unlike PdpOpenAddressEditPageCoroutine, it adds no
 * loading step and triggers no reload, so the caller must act on the returned event. The tracking
 * params are the entry params plus previous_page.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

internal class SeaPdpOpenAddressEditPageInvoker(
    private val shippingMgr: SeaShippingHelper,
    private val view: View?
) {
    suspend operator fun invoke(): Any {
        TraceLogger.begin("SeaPdpShippingMgr@58d9.openAddressEditPage\$1\$1")
        val params = LinkedHashMap<String, Any>()
        params.putAll(shippingMgr.viewModel.enterParam?.trackParams ?: emptyMap())
        params["previous_page"] = "product_detail"
        val result = AddressPageStarter.openAddressEditPage(
            this.view?.context,
            this.view?.resolveLane(),
            isNew = false,
            trackParams = JsonMapUtils.toJson(params),
            bizScene = "change_unreachable_address",
            showShopStoreContent = shippingMgr.viewModel.shippingHelper.resolveFreeShipping(),
            isForShippingPurpose = true
        )
        TraceLogger.end("SeaPdpShippingMgr@58d9.openAddressEditPage\$1\$1")
        return result
    }
}
