/*
 * Diff entry for the system small emoji page, keyed solely by sticker type id. Content always
 * counts as unchanged, and the hash matches the identity key.
 */
package app.ui

data class SystemSmallEmojiPageItem(
    val emojiType: StickerItem4
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is SystemSmallEmojiPageItem && emojiType.getTypeId() == other.emojiType?.getTypeId()
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        return emojiType.getTypeId()
    }
}
