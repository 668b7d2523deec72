/*
 * Holds one shipping-service list entry: optional shipping data, an optional service module and a
 * divider flag. Through LogisticTrack it reports its type as "logistics".
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingServiceModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping

data class ShippingServiceItem(
    val divider: Boolean,
    val pdpShipping: PdpShipping?,
    val pdpShippingServiceModule: PDPShippingServiceModule?
) : LogisticTrack {
    /**
     * The divider defaults to false.
     */
    constructor(pdpShipping: PdpShipping?, pdpShippingServiceModule: PDPShippingServiceModule?) :
        this(false, pdpShipping, pdpShippingServiceModule)

    override val type: String
        get() = "logistics"

    /**
     * The text is labelled ProductShippingServiceVO rather than with the class's own name.
     */
    override fun toString(): String =
        "ProductShippingServiceVO(divider=$divider, pdpShipping=$pdpShipping, pdpShippingServiceModule=$pdpShippingServiceModule)"
}
