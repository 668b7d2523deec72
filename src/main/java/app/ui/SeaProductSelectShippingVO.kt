/*
 * Holds delivery info with optional shipping and logistics data and a divider flag, and reports
 * its module type as "logistics".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping

data class SeaProductSelectShippingVO(
        val deliveryInfo: LogisticDisplayModel?,
        var divider: Boolean = false,
        val pdpShipping: PdpShipping? = null,
        val pdpLogisticModule: PDPLogisticModule? = null,
) : LogisticTrack {
    override fun getModuleType(): String {
        return "logistics"
    }
}
