/*
 * Same SKC row logic as the product detail builder, but it reads the SEA view model and list-body
 * params. The result is one item, or an empty list when the layout, SKC count, sale props or
 * property match fails.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class SeaPdpSkcItemBuilder : ModuleProviderBase() {
    override fun build(viewModel: Any, pack: Any): List<Any> {
        viewModel as SeaPdpViewModel
        pack as ListBodyParams
        val items = arrayListOf<Any>()
        val productPack = pack.productPack
        val skcInfo = productPack.skcInfo
        if (!productPack.isSkcLayout || skcInfo?.skcList == null || skcInfo.skcList.size < 2) {
            return items
        }

        val props = productPack.saleProps ?: return items
        // Example: with sale props [color, size] and an SKC property id equal to size's propId,
        // skcIndex is 1. The second checked SKU id is then used.
        val skcIndex = props.indexOfFirst { it.propId == skcInfo.skcPropertyId }

        if (skcIndex >= 0) {
            val skcProp = props.getOrNull(skcIndex) ?: return items

            items.add(
                SeaPdpSkcVO(
                    propIndex = skcIndex,
                    prop = skcProp,
                    skuId = viewModel.skuPanelState?.checkedSkuIds?.getOrNull(skcIndex).orEmpty(),
                    skcInfo = skcInfo
                )
            )
        }
        return items
    }
}
