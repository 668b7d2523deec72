/*
 * Builds SKU property panel items and picks one of two item types from a remote config value
 * combined with a feature flag. Both paths skip empty or missing sale props and seed the selection
 * from the panel state's checked ids.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSeaPdpFirstScreenOptV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * SKU property panel items.
 */
class SkuPropSection : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val model = viewModel as PdpViewModel
        val p = params as ProductPackParams
        val items = mutableListOf<Any>()
        val data = p.productPack

        val useSeaChooseSkuView = EcomSeaPdpFirstScreenOptV2.getConfig()?.skuChange == true && FeatureFlags31.isEnabled()

        if (useSeaChooseSkuView) {
            // On this path nothing is added when the pack marks a default SKU.
            if (data.skuCommonConfig?.isWithDefaultSku != true) {
                data.saleProps?.takeIf { it.isNotEmpty() }?.apply {
                    // Each slot takes the checked id at the same index, or an empty string when
                    // fewer ids are checked. For example, three props with one checked id give
                    // that id followed by two empty strings.
                    val skuValueIds = Array(data.saleProps?.size ?: 0) { "" }
                    for (x in indices) {
                        skuValueIds[x] = model.skuPanelState?.checkedSkuIds?.getOrNull(x) ?: ""
                    }
                    items.add(0, SeaPdpSkuVO(this, skuValueIds, data.skcInfo))
                }
            }
        } else {
            data.saleProps?.takeIf { it.isNotEmpty() }?.apply {
                PdpServiceHolder.getService()?.also { items.add(it) }
                val initValuesName = SkuPropUtils.joinSelectedPropValues(this, model.skuPanelState?.checkedSkuIds)
                items.add(PdpSkuVo(props = this, initValuesName, model.skuPanelState?.checkedSkuIds, skcInfo = data.skcInfo))
            }
        }
        return items
    }
}
