/*
 * Reports a showcase entry for the current product. It builds tracking parameters from the page's
 * enter parameters and product pack, then passes them to the showcase service on the view model's
 * scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ShowcaseTracker(val viewModel: PdpViewModel) {

    var isEntered = false

    fun reportShowcaseEnter(enterSource: String, enterMethod: String) {
        // Starts from a copy of the enter track params, so later assignments overwrite same-named
        // keys. Product track params can override earlier keys, but the two page keys set last
        // always keep their fixed values.
        val baseParams = viewModel.enterParam?.trackParams?.toMutableMap() ?: mutableMapOf()
        viewModel.enterParam?.trackParams?.get("enter_from_info")?.toString()?.takeIf { it.isNotBlank() }?.let {
            baseParams["enter_from"] = it
        }
        baseParams["enter_method"] = "showcase_detail"
        baseParams["product_id"] = viewModel.getProductId()
        if (SkuUtils.canShowcase(viewModel.productPackStruct)) {
            viewModel.productPackStruct?.let { baseParams.putAll(it.toTrackParams()) }
        }
        baseParams["previous_page"] = "product_detail"
        baseParams["source_previous_page"] = "product_detail"
        val service = pluggableSpi(IECommerceShowcaseService::class.java)
        // When pluggableSpi returns null, nothing is reported.
        if (service != null) {
            service.reportEnter(
                viewModel.viewModelScope,
                baseParams,
                enterSource,
                enterMethod
            )
        }
    }
}
