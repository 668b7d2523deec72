/*
 * Builds exactly one selling-point item for the current SKU. It prefers the loaded SKU detail and
 * falls back to the matching default SKU entry in the struct.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

class SellingPointItemBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, bizType: HolderParam): List<Any> {
        val items = ArrayList<Any>()

        val defaultSkuId = vm.struct ?.defaultSkuId
        // An empty SKU id from the view model resolves to the struct's default SKU id.
        val pdpSkuId = vm.getSkuId().ifEmpty { defaultSkuId }
        val pdpInfo = vm.getCurrentSkuDetail()

        val sellingPoint: List<SellingPointLabel>?
        val logisticsInfo: ECRichText?

        if (pdpInfo != null) {
            sellingPoint = pdpInfo.sellingPoints
            logisticsInfo = pdpInfo.logisticsInfo
        } else if (pdpSkuId == defaultSkuId) {
            val defaultSkuCompat = vm.struct ?.skus?.firstOrNull { it.skuId == defaultSkuId}
            sellingPoint = defaultSkuCompat?.skuSellingPoints
            logisticsInfo = defaultSkuCompat?.skuLogisticsInfo
        } else {
            sellingPoint = null
            logisticsInfo = null
        }

        // The item is added even when both fields are null.
        items.add(SellingPointData(sellingPoint, logisticsInfo, 1))
        return items
    }
}
