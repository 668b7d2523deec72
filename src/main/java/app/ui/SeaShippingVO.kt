/*
 * Holds one SKU's delivery, shipping, pre-order and logistics data plus a divider flag. It reports
 * "logistics" as its module type and can tell whether a shipping module is present.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo

data class SeaShippingVO(
        val deliveryInfo: LogisticDisplayModel?,
        val pdpShipping: PdpShipping?,
        val preOrderInfo: PreOrderInfo?,
        val pdpLogisticModule: PDPLogisticModule?,
        val skuId: String?,
        val needDivider: Boolean
) : LogisticTrack {
    override fun getModuleType(): String {
        return "logistics"
    }

    fun hasShippingModule(): Boolean {
        // Returns false both when the logistics module is null and when it has no shipping module.
        return pdpLogisticModule?.pdpShippingModule != null
    }
}
