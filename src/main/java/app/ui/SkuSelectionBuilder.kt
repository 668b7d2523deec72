/*
 * Builds the SKU selection item for a SeaPdpViewModel page, choosing between two item types by an
 * experiment switch. With the switch on, a SeaPdpSkuVO is built unless the pack uses a default
 * SKU. With it off, a divider and a PdpSkuVo with the joined SKU id string are built. Empty or
 * missing sale props give an empty list on both paths.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOptV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class SkuSelectionBuilder : ModuleProviderBase<SeaPdpViewModel, ListBodyParams>() {

    override fun buildItems(
        viewModel: SeaPdpViewModel,
        source: ListBodyParams,
    ): List<Any> {
        // Both the experiment config's skuChange and AbTestSettings must be on.
        val abOn = EcomSeaPdpFirstScreenOptV2.getConfig()?.skuChange == true && AbTestSettings.isEnabled
        val result = ArrayList<Any>()

        if (abOn) {
            val skuCommonConfig = source.productPack.skuCommonConfig
            if (skuCommonConfig?.isWithDefaultSku == true) return result
            val saleProps = source.productPack.saleProps
            if (!saleProps.isNullOrEmpty()) {
                val props = source.productPack.saleProps ?: emptyList()
                // There is one entry per sale prop, with an empty string where no id is checked.
                // For example, 2 props with none checked give ["", ""].
                val selectedSkuIds = Array(props.size) { i ->
                    viewModel.skuPanelState?.checkedSkuIds?.getOrNull(i) ?: ""
                }
                result.add(SeaPdpSkuVO(saleProps,
                    selectedSkuIds,
                    source.productPack.skcInfo))
                return result
            }
        } else {
            val saleProps = source.productPack.saleProps
            if (!saleProps.isNullOrEmpty()) {
                DividerFactory2.create()?.let { result.add(it) }
                // The raw checked ids are passed along with their joined string.
                val skuString =
                    SkuIdJoiner.join(saleProps,
                        viewModel.skuPanelState?.checkedSkuIds)
                result.add(PdpSkuVo(saleProps,
                    skuString,
                    viewModel.skuPanelState?.checkedSkuIds,
                    source.productPack.skcInfo))
                return result
            }
        }
        return result
    }
}
