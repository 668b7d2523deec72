/*
 * Wraps one sound effect with its select, preview, download and collect status codes, which the
 * adapter changes in place and reads when drawing a row.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.SoundEffect

data class SoundEffectItem2(
  val effect: SoundEffect,
  var downloadStatus: Int,
  var collectStatus: Int
) {
  /**
   * These always start at selectStatus 1 and previewStatus 0, whatever the constructor receives.
   */
  var selectStatus = 1
  var previewStatus = 0

  // All five states take part in equality, not only the constructor values
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SoundEffectItem2) return false
    if (effect != other.effect) return false
    if (selectStatus != other.selectStatus) return false
    if (previewStatus != other.previewStatus) return false
    if (downloadStatus != other.downloadStatus) return false
    return collectStatus == other.collectStatus
  }

  /**
   * Mixes the same five fields as equals, so changing a status after the item is stored in a
   * hash-based collection changes its hash.
   */
  override fun hashCode(): Int =
    (((effect.hashCode() * 31 + selectStatus) * 31 + previewStatus) * 31 + downloadStatus) * 31 + collectStatus

  override fun toString(): String =
    "SoundEffectItemModel(data=$effect, selectStatus=$selectStatus, previewStatus=$previewStatus, downLoadStatus=$downloadStatus, collectStatus=$collectStatus)"
}
