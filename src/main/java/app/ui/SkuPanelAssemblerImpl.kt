/*
 * Supplies the SKU panel's enter state, its visibility, its height and the array of selected
 * sale-property value ids. Each method reads the presenter's view model at call time, so results
 * follow its current struct, panelState and skuInfo. The EnableSkuOpt flag hides the panel. The
 * same flag switches getSaleTabs between a per-group derivation and a single-in-stock-SKU
 * shortcut.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM

class SkuPanelAssemblerImpl() : AssemPresenter<SkuPanelAssemVM>(), SkuPanelAssembly {

    /**
     * Returns false whenever EnableSkuOpt is on; bizType is read but does not change the result.
     */
    override fun shouldShowPanel(enterParams: SkuPanelStarter.SkuEnterParams?): Boolean {
        enterParams?.bizType
        return !EnableSkuOpt.isEnabled()
    }

    override fun refreshPanel() {

    }

    override fun createEnterState(enterParams: SkuPanelStarter.SkuEnterParams?): PanelHeightProvider {
        return PanelHeightProvider(enterParams)
    }

    override fun getSaleTabs(enterParams: SkuPanelStarter.SkuEnterParams?): Array<String>? {
        enterParams?.bizType
        val vm = getViewModel()

        return if (EnableSkuOpt.isEnabled()) {

            val selectedSkus = vm.panelState?.checkedSkuIds
            val struct = vm.struct
            val state = vm.panelState

            val sizeSellProps = struct?.saleProps?.size ?: 0

            // With no sale props, the checked ids are returned as they are, possibly null.
            if (sizeSellProps != 0) {

                // Holds one slot per sale-property group, indexed like saleProps; an empty slot
                // means no value is chosen.
                val selectedSaleProps = Array(sizeSellProps) { "" }

                repeat(sizeSellProps) { i ->

                    selectedSkus?.forEach { skuId ->

                        val currentSellProps = struct?.saleProps?.getOrNull(i)

                        val propVals = currentSellProps?.salePropValueList?.mapNotNull { it.propValueId }


                        // A checked id lands in slot i when it is one of that group's value ids;
                        // if several match, the last one in checkedSkuIds wins.
                        if (propVals?.contains(skuId) == true)  selectedSaleProps[i] = skuId

                    }


                    val currentSopProps = struct?.saleProps?.getOrNull(i)

                    val clickIndex = state?.clickSpecGroupIds

                    // 未点击过且只有一个可选值的属性组默认选中该值
                    if ((clickIndex == null || !clickIndex.contains(i)) && currentSopProps != null) {

                        // This runs after the checked-id pass, so for a group never clicked, a
                        // single available value overwrites any checked value.
                        if (currentSopProps.salePropValueList?.size == 1) {

                            selectedSaleProps[i] = currentSopProps.salePropValueList?.getOrNull(0)?.propValueId.orEmpty()

                        }

                    }

                    val skcPropId = struct?.skcInfo?.skcPropertyId.orEmpty()
                    val skcDefaultSkuID = struct?.skcInfo?.defaultSkcId.orEmpty()

                    // The SKC group falls back to defaultSkcId only while its slot is still empty.
                    // For example, with two groups of three values each, the first being the SKC
                    // property, and nothing checked, the result is [defaultSkcId, ""].
                    if (struct?.saleProps?.getOrNull(i)?.propId == skcPropId && selectedSaleProps[i].isEmpty()) {
                        selectedSaleProps[i] = skcDefaultSkuID
                    }

                }

                selectedSaleProps

            } else  selectedSkus
        } else {
            val selectedSkus = vm.panelState?.checkedSkuIds
            val skuList = vm.skuInfo?.skuList
            // 只有一个有库存的 SKU 时直接返回它的属性值
            if (skuList != null && skuList.size == 1 && (vm.skuInfo?.skuList?.getOrNull(0)?.stockNum ?: 0) > 0) {
                // Null propValueIds become empty strings, so the array keeps one slot per sale
                // prop of that SKU.
                vm.skuInfo?.skuList?.getOrNull(0)?.skuSalePropList?.map { spv ->
                    spv.propValueId.orEmpty()
                }?.toTypedArray()
            } else selectedSkus
        }
    }

    override fun getPanelHeight(): Int {
        val vm = getViewModel()
        // The height is recomputed from panelState and selectedSku on every call.
        return SkuUtils.calculatePanelHeight(vm.panelState, vm.selectedSku)
    }
}
