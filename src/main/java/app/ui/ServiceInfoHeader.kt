/*
 * Holds the inputs for a service info header: preview response data, entrance, page, anchor, room,
 * SKU and navigation values. Equality, hashing and text form are written by hand over all eleven
 * constructor properties, in declaration order. The lazily built `FormData` takes part in none of
 * them.
 */
package app.ui

import webcast.api.sub.SMBPreviewResponse

class PcsServiceInfoHeaderData(
    val smbPreviewData: SMBPreviewResponse.ResponseData? = null,
    val showEntrance: String = "",
    val pageType: String = "",
    val anchorId: String = "",
    val roomId: String = "",
    val serviceType: String = "",
    val skuCount: Int = 0,
    val skuId: Long? = 0L,
    val avatar: String = "",
    val previousPage: String = "",
    val allowClick: Boolean = true
){
    /**
     * Built from this instance on first read and then cached. Two equal headers may still hold
     * separate `FormData` objects.
     */
    val anchorData: FormData by lazy {
        FormData(this)
    }

    /**
     * Compares properties one by one and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PcsServiceInfoHeaderData) return false

        if (smbPreviewData != other.smbPreviewData) return false
        if (showEntrance != other.showEntrance) return false
        if (pageType != other.pageType) return false
        if (anchorId != other.anchorId) return false
        if (roomId != other.roomId) return false
        if (serviceType != other.serviceType) return false
        if (skuCount != other.skuCount) return false
        if (skuId != other.skuId) return false
        if (avatar != other.avatar) return false
        if (previousPage != other.previousPage) return false
        if (allowClick != other.allowClick) return false

        return true
    }

    override fun hashCode(): Int {
        // A null `smbPreviewData` hashes to 0 through Kotlin's nullable `hashCode`.
        var result = smbPreviewData.hashCode()
        result = 31 * result + showEntrance.hashCode()
        result = 31 * result + pageType.hashCode()
        result = 31 * result + anchorId.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + skuCount
        // A null `skuId` and `0L` both add 0 here, so they hash alike while `equals` still tells
        // them apart.
        result = 31 * result + skuId.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + previousPage.hashCode()
        // `Boolean.hashCode` yields 1231 for true and 1237 for false; the running products may
        // overflow and wrap, which is harmless for hashing.
        result = 31 * result + allowClick.hashCode()
        return result
    }

    /**
     * Lists the eleven constructor properties but leaves out `anchorData`, so printing never
     * triggers its lazy creation.
     */
    override fun toString(): String {
        return "PcsServiceInfoHeaderData(smbPreviewData=$smbPreviewData, showEntrance=$showEntrance, pageType=$pageType, " +
                "anchorId=$anchorId, roomId=$roomId, serviceType=$serviceType, skuCount=$skuCount, skuId=$skuId, " +
                "avatar=$avatar, previousPage=$previousPage, allowClick=$allowClick)"
    }

}
