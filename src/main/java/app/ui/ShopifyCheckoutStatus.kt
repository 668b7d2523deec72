/*
 * Holds mutable checkout session state in seven nullable properties that all start null, with
 * equals, hashCode and toString written out the way a data class would generate them. Two
 * instances are equal when every property matches. Because the hash depends on mutable fields,
 * changing a property after the object is stored in a hash set or used as a map key stops lookups
 * from finding it.
 */
package app.ui

import com.shopify.checkout.models.ProgressButtonStage
import com.ss.android.ugc.aweme.feed.model.commercialize.adshopifycheckout.ShopifyCheckoutEntity

class ShopifyCheckoutStatus {
    var isInFallBackMode: Boolean? = null
    var currentUrl: String? = null
    var lastCheckoutUrl: String? = null
    var shopifyCheckoutUa: String? = null
    var shopifyCheckoutEntity: ShopifyCheckoutEntity? = null
    var checkoutBtnStage: ProgressButtonStage? = null
    var currentFlowType: String? = null

    constructor() : this(0)

    // All properties start out null; the argument is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(mask: Int)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopifyCheckoutStatus) return false

        // Properties are compared in declaration order, and the first mismatch returns false. Two
        // nulls count as equal, and the entity is compared by its own equals.
        if (isInFallBackMode != other.isInFallBackMode) return false
        if (currentUrl != other.currentUrl) return false
        if (lastCheckoutUrl != other.lastCheckoutUrl) return false
        if (shopifyCheckoutUa != other.shopifyCheckoutUa) return false
        if (shopifyCheckoutEntity != other.shopifyCheckoutEntity) return false
        if (checkoutBtnStage != other.checkoutBtnStage) return false
        if (currentFlowType != other.currentFlowType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property contributes 0. If every property is null, the result is 0. If only
        // currentFlowType is set, the result is its hash. An earlier property is multiplied by 31
        // once for each later one, and Int overflow wraps.
        var result = isInFallBackMode?.hashCode() ?: 0
        result = 31 * result + (currentUrl?.hashCode() ?: 0)
        result = 31 * result + (lastCheckoutUrl?.hashCode() ?: 0)
        result = 31 * result + (shopifyCheckoutUa?.hashCode() ?: 0)
        result = 31 * result + (shopifyCheckoutEntity?.hashCode() ?: 0)
        result = 31 * result + (checkoutBtnStage?.hashCode() ?: 0)
        result = 31 * result + (currentFlowType?.hashCode() ?: 0)
        return result
    }

    /**
     * Properties that are null are printed as "null".
     */
    override fun toString(): String = "ShopifyCheckoutStatus(isInFallBackMode=$isInFallBackMode, currentUrl=$currentUrl, lastCheckoutUrl=$lastCheckoutUrl, shopifyCheckoutUa=$shopifyCheckoutUa, shopifyCheckoutEntity=$shopifyCheckoutEntity, checkoutBtnStage=$checkoutBtnStage, currentFlowType=$currentFlowType)"
}
