/*
 * Holds the tracking context for a series purchase and defines value equality by hand. equals,
 * hashCode and toString each cover every constructor property plus isFullPurchase, in the same
 * order. Unlike a data class it has no copy or componentN. A new property must be added to all
 * three methods, or equal objects could hash differently or print incompletely.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel

/**
 * Unlike PurchaseOptionSheetParams, anchorId and roomId are non-null here, while sourceWay and
 * isAutoDisplay may be null.
 */
class SeriesPurchaseETParams(
   val collectionDetailModel: CollectionDetailModel?,
   val sourceWay: PaidPurchaseSource?,
   val isFromAnchor: Boolean,
   val isFromBottomBanner: Boolean,
   val isFromSdp: Boolean,
   val enterFrom: String?,
   val groupId: String?,
   val isAutoDisplay: Boolean?,
   val anchorInfo: AnchorInfo2?,
   val index: Int?,
   val isLimitedFree: Boolean?,
   val isFromHotZone: Boolean?,
   val sourceCard: String?,
   val isFromAds: Boolean,
   val isCurrentAwemeLocked: Boolean,
   val hasUrllessData: Boolean,
   val anchorCount: Int,
   val anchorId: String,
   val roomId: Long,
   val sourceInfo: CollectionInfo?,
   val seriesEnterEntrance: String?,
   val isFromDramaComponent: Boolean?,
) {
   // Never set by callers; always false.
   val isFullPurchase: Boolean = false

   /**
    * Checks fields one at a time and returns false at the first mismatch. Kotlin == on nullable
    * fields treats two nulls as equal and otherwise defers to each type's own equals.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SeriesPurchaseETParams) return false
      if (collectionDetailModel != other.collectionDetailModel) return false
      if (isFullPurchase != other.isFullPurchase) return false
      if (sourceWay != other.sourceWay) return false
      if (isFromAnchor != other.isFromAnchor) return false
      if (isFromBottomBanner != other.isFromBottomBanner) return false
      if (isFromSdp != other.isFromSdp) return false
      if (enterFrom != other.enterFrom) return false
      if (groupId != other.groupId) return false
      if (isAutoDisplay != other.isAutoDisplay) return false
      if (anchorInfo != other.anchorInfo) return false
      if (index != other.index) return false
      if (isLimitedFree != other.isLimitedFree) return false
      if (isFromHotZone != other.isFromHotZone) return false
      if (sourceCard != other.sourceCard) return false
      if (isFromAds != other.isFromAds) return false
      if (isCurrentAwemeLocked != other.isCurrentAwemeLocked) return false
      if (hasUrllessData != other.hasUrllessData) return false
      if (anchorCount != other.anchorCount) return false
      if (anchorId != other.anchorId) return false
      if (roomId != other.roomId) return false
      if (sourceInfo != other.sourceInfo) return false
      if (seriesEnterEntrance != other.seriesEnterEntrance) return false
      if (isFromDramaComponent != other.isFromDramaComponent) return false
      return true
   }

   /**
    * Folds each field into result as result * 31 + fieldHash, with null counting as 0, so objects
    * that are equal hash equally. For example, a running result of 2 and a next field hash of 5
    * give 67. Int overflow simply wraps, which does not matter because only consistency with
    * equals counts.
    */
   override fun hashCode(): Int {
      var result = collectionDetailModel?.hashCode() ?: 0
      // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so this step always adds
      // the same 1237.
      result = result * 31 + isFullPurchase.hashCode()
      result = result * 31 + (sourceWay?.hashCode() ?: 0)
      result = result * 31 + isFromAnchor.hashCode()
      result = result * 31 + isFromBottomBanner.hashCode()
      result = result * 31 + isFromSdp.hashCode()
      result = result * 31 + (enterFrom?.hashCode() ?: 0)
      result = result * 31 + (groupId?.hashCode() ?: 0)
      result = result * 31 + (isAutoDisplay?.hashCode() ?: 0)
      result = result * 31 + (anchorInfo?.hashCode() ?: 0)
      result = result * 31 + (index?.hashCode() ?: 0)
      result = result * 31 + (isLimitedFree?.hashCode() ?: 0)
      result = result * 31 + (isFromHotZone?.hashCode() ?: 0)
      result = result * 31 + (sourceCard?.hashCode() ?: 0)
      result = result * 31 + isFromAds.hashCode()
      result = result * 31 + isCurrentAwemeLocked.hashCode()
      result = result * 31 + hasUrllessData.hashCode()
      // An Int is its own hash, so the count is added directly (anchorCount 3 adds 3).
      result = result * 31 + anchorCount
      // anchorId is non-null, so it needs no null guard. A Long hashes as value xor (value ushr
      // 32), so roomId 5 contributes 5.
      result = result * 31 + anchorId.hashCode()
      result = result * 31 + roomId.hashCode()
      result = result * 31 + (sourceInfo?.hashCode() ?: 0)
      result = result * 31 + (seriesEnterEntrance?.hashCode() ?: 0)
      result = result * 31 + (isFromDramaComponent?.hashCode() ?: 0)
      return result
   }

   /**
    * Prints every property in the same order as equals; nested models such as
    * collectionDetailModel and sourceInfo print through their own toString.
    */
   override fun toString(): String {
      return "SeriesPurchaseETParams(collectionDetailModel=$collectionDetailModel, isFullPurchase=$isFullPurchase, " +
         "sourceWay=$sourceWay, isFromAnchor=$isFromAnchor, isFromBottomBanner=$isFromBottomBanner, " +
         "isFromSdp=$isFromSdp, enterFrom=$enterFrom, groupId=$groupId, isAutoDisplay=$isAutoDisplay, " +
         "anchorInfo=$anchorInfo, index=$index, isLimitedFree=$isLimitedFree, isFromHotZone=$isFromHotZone, " +
         "sourceCard=$sourceCard, isFromAds=$isFromAds, isCurrentAwemeLocked=$isCurrentAwemeLocked, " +
         "hasUrllessData=$hasUrllessData, anchorCount=$anchorCount, anchorId=$anchorId, roomId=$roomId, " +
         "sourceInfo=$sourceInfo, seriesEnterEntrance=$seriesEnterEntrance, " +
         "isFromDramaComponent=$isFromDramaComponent)"
   }
}
