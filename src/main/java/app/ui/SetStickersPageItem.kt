/*
 * Diff item for a sticker set page, identified by the set id that the IM sticker input panel
 * service resolves from its emoji type.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

class SetStickersPageItem(
  val emojiType: EmojiType?,
) : DiffItem {

  /**
   * Two items match when both emoji types resolve to the same set id. An other that is not a
   * SetStickersPageItem is looked up as a null emoji type.
   */
  override fun areItemTheSame(other: DiffItem): Boolean =
      IMStickerApi.instance().getImStickerInputPanelService()
          .getStickerSetId(emojiType) ==
          IMStickerApi.instance().getImStickerInputPanelService().getStickerSetId((other as? SetStickersPageItem)?.emojiType)

  /**
   * Contents always count as equal and no change payload is given, so only identity decides the
   * diff.
   */
  override fun areContentsTheSame(other: DiffItem): Boolean = true

  /**
   * The hash is the resolved set id converted to Int, or 0 when the service returns no id.
   */
  override fun hashCode(): Int = IMStickerApi.instance().getImStickerInputPanelService()
      .getStickerSetId(emojiType)?.toInt() ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetStickersPageItem) return false
    if (emojiType != other.emojiType) return false
    return true
  }

  override fun getChangePayload(other: DiffItem): Any? = null

  override fun toString(): String {
    return buildString {
      append("SetStickersPageItem(")
      append("emojiType=")
      append(emojiType)
      append(')')
    }
  }
}
