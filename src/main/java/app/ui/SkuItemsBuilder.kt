/*
 * Builds one SKU list item from the product pack, with its sale props, size guide, SKUs, SKC info
 * and one checked id per sale prop. Nothing is built when the view model flag is on and sale props
 * exist. Nothing is built when the pack is configured with a default SKU.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class SkuItemsBuilder : BaseModule() {
    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val pdpViewModel = viewModel as PdpViewModel
        val productPackParams = params as ProductPackParams
        val result = mutableListOf<Any>()

        val struct = productPackParams.productPack
        if (pdpViewModel.isEnabledFlag() && !CollectionUtils.isEmpty(struct.saleProps)) return result

        val skuCommonConfig = struct.skuCommonConfig
        if (skuCommonConfig != null && skuCommonConfig.isWithDefaultSku == true) return result

        val saleProps = struct.saleProps
        val propsSize = if (saleProps != null) saleProps.size else 0
        // One slot per sale prop; a slot whose lookup gives null stays an empty string, so the
        // checked list always has as many entries as saleProps.
        val placeholderValues = Array(propsSize) { "" }
        val checkedSkuIds = pdpViewModel.skuPanelState?.checkedSkuIds

        for (i in 0 until propsSize) {
            // With no panel state or no checked ids, every slot stays empty.
            val element = if (checkedSkuIds != null) ArrayUtils.getElementAt(i, checkedSkuIds) else null
            placeholderValues[i] = if (element != null) element else ""
        }
        val checkedSkuIdList = ArrayUtils.toList(*placeholderValues)

        val baseInfo = struct.baseInfo
        result.add(SkuListHolder(
            struct.saleProps,
            if (baseInfo != null) baseInfo.sizeGuide else null,
            struct.skus,
            checkedSkuIdList,
            struct.skcInfo
        ))

        return result
    }
}
