/*
 * Immutable configuration for one banner: an id, a constraint type, a background, start and
 * end-suffix icons, start and end rich texts, a countdown, a jump schema and a map of extra data,
 * each nullable and defaulting to null. equals compares all ten fields in declaration order and
 * returns at the first mismatch, and hashCode folds the same ten fields with multiplier 31, so the
 * two stay consistent.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerBackground
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerCountDown
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

class SeaPdpBannerContentConfig(
  val uuid: Int? = null,
  val constraintType: Int? = null,
  val background: SeaBannerBackground? = null,
  val startIcon: Icon? = null,
  val startText: ECRichText? = null,
  val endText: ECRichText? = null,
  val bannerCountDown: SeaBannerCountDown? = null,
  val endSuffixIcon: Icon? = null,
  val jumpSchema: String? = null,
  val daInfoMap: Map<String, Any?>? = null,
) {

  companion object {
    const val defaultValue = 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeaPdpBannerContentConfig) return false

    if (uuid != other.uuid) return false
    if (constraintType != other.constraintType) return false
    if (background != other.background) return false
    if (startIcon != other.startIcon) return false
    if (startText != other.startText) return false
    if (endText != other.endText) return false
    if (bannerCountDown != other.bannerCountDown) return false
    if (endSuffixIcon != other.endSuffixIcon) return false
    if (jumpSchema != other.jumpSchema) return false
    // Map equality compares entries rather than instances, so two maps with the same keys and
    // equal values match, and null matches only null.
    if (daInfoMap != other.daInfoMap) return false

    return true
  }

  override fun hashCode(): Int {
    // Each null field adds 0 before the next multiply; with only uuid 5 set, the result is 5 times
    // 31 to the ninth power, wrapping on Int overflow.
    var result = uuid?.hashCode() ?: 0
    result = 31 * result + (constraintType?.hashCode() ?: 0)
    result = 31 * result + (background?.hashCode() ?: 0)
    result = 31 * result + (startIcon?.hashCode() ?: 0)
    result = 31 * result + (startText?.hashCode() ?: 0)
    result = 31 * result + (endText?.hashCode() ?: 0)
    result = 31 * result + (bannerCountDown?.hashCode() ?: 0)
    result = 31 * result + (endSuffixIcon?.hashCode() ?: 0)
    result = 31 * result + (jumpSchema?.hashCode() ?: 0)
    result = 31 * result + (daInfoMap?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SeaPdpBannerContentConfig(uuid=$uuid, constraintType=$constraintType, background=$background, startIcon=$startIcon, startText=$startText, endText=$endText, bannerCountDown=$bannerCountDown, endSuffixIcon=$endSuffixIcon, jumpSchema=$jumpSchema, daInfoMap=$daInfoMap)"
  }

}
