/*
 * Holds optional shop tab info and a mutable update flag, with equality and hashing over both
 * fields. Because hasUpdate is a var, changing it alters hashCode.
 */
package app.ui

import com.ss.android.ugc.aweme.search.ecom.data.ShopTabInfo

class ShopTabConfigState(
    val info: ShopTabInfo? = null,
    var hasUpdate: Boolean = false,
) {
    override fun toString(): String =
        "EcSearchShopTabConfigState(shopTabInfo=$info, hasUpdate=$hasUpdate)"

    override fun hashCode(): Int {
        // For a null info, Kotlin's nullable hashCode returns 0.
        return info.hashCode() * 31 + HashUtils.hashBoolean(hasUpdate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopTabConfigState) return false
        return info == other.info && hasUpdate == other.hasUpdate
    }
}
