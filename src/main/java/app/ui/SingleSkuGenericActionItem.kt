/*
 * Describes a generic action item for one sku, where the caller chooses the service type, string
 * resource, icons and an optional nested item. Its id comes from skuId. Its title comes from
 * submitButtonText, so the title is null when no button text is given. Equality and hashing cover
 * all twelve constructor values, and every null value counts as 0 in the hash.
 */
package app.ui

import androidx.annotation.StringRes

class SingleSkuGenericActionItem(
    val titleText: String,
    val subtitle: String?,
    val iconGeckoRes: String?,
    val iconSingleUrl: String? = null,
    val iconUrl: List<String>?,
    override val itemType: ServiceType,
    val schema: String,
    @StringRes
    override val resId: Int?,
    val submitButtonText: String? = null,
    val skuId: Long,
    val itemData: BioItem? = null,
    val useMockIllustrator: Boolean = false,
) : BaseDiffItem6(), BioItem {
    override val id: Long
        get() = skuId


    override val title: String?
        get() = submitButtonText

    /**
     * Nullable properties match when both sides are null. The nested itemData is compared through
     * its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other ) return true
        if (other is SingleSkuGenericActionItem
                && titleText == other.titleText
                && subtitle == other.subtitle
                && iconGeckoRes == other.iconGeckoRes
                && iconSingleUrl == other.iconSingleUrl
                && iconUrl == other.iconUrl
                && itemType == other.itemType
                && schema == other.schema
                && resId == other.resId
                && submitButtonText == other.submitButtonText
                && skuId == other.skuId
                && itemData == other.itemData
                && useMockIllustrator == other.useMockIllustrator
        ) return true
        return false
    }

    /**
     * Adds each value in turn and then multiplies by 31; the final boolean is added without being
     * multiplied. For example, two items that differ only in useMockIllustrator hash exactly 6
     * apart, because the JVM hashes true as 1231 and false as 1237.
     */
    override fun hashCode(): Int {
        var result = titleText.hashCode() * 31
        result = (result + (subtitle?.hashCode() ?: 0)) * 31
        result = (result + (iconGeckoRes?.hashCode() ?: 0)) * 31
        result = (result + (iconSingleUrl?.hashCode() ?: 0)) * 31
        result = (result + (iconUrl?.hashCode() ?: 0)) * 31
        result = (result + itemType.hashCode()) * 31
        result = (result + schema.hashCode()) * 31
        result = (result + (resId?.hashCode() ?: 0)) * 31
        result = (result + (submitButtonText?.hashCode() ?: 0)) * 31
        result = (result + skuId.hashCode()) * 31
        result = (result + (itemData?.hashCode() ?: 0)) * 31
        result += useMockIllustrator.hashCode()

        return result
    }

    override fun toString(): String {
        return "SingleSkuGenericActionItem(" +
                "title=$titleText, " +
                "subtitle=$subtitle, " +
                "iconGeckoRes=$iconGeckoRes, " +
                "iconSingleUrl=$iconSingleUrl, " +
                "iconUrl=$iconUrl, " +
                "itemType=$itemType, " +
                "schema=$schema, " +
                "submitButtonRes=$resId, " +
                "submitButtonText=$submitButtonText, " +
                "skuID=$skuId, " +
                "itemData=$itemData, " +
                "useMockIllustrator=$useMockIllustrator)"
    }
}
