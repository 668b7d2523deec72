/*
 * Holds an untyped ship-to payload read back as either a ReachableAddress or a Region list, plus a
 * separate dispatchTo.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DispatchTo
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress

class ShipToInfo(val shipToInfo: Any? = null) {
    var dispatchTo: DispatchTo? = null

    fun asReachableAddress(): ReachableAddress? = shipToInfo as? ReachableAddress
    /**
     * Only the List type is checked at runtime, not the element type.
     */
    fun asRegionList(): List<Region>? = shipToInfo as? List<Region>

    fun ifReachableAddress(action: (ReachableAddress) -> Unit) {
        asReachableAddress()?.let(action)
    }

    /**
     * action never receives null despite its nullable parameter.
     */
    fun ifRegionList(action: (List<Region>?) -> Unit) {
        asRegionList()?.let(action)
    }

    /**
     * Equality, hashing and toString ignore dispatchTo; a null payload hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShipToInfo

        if (shipToInfo != other.shipToInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return shipToInfo.hashCode()
    }

    override fun toString(): String {
        return "ShipToInfo(shipToInfo=$shipToInfo)"
    }
}
