/*
 * Pairs a sticker with its position. Equality and hash use both fields, so the same sticker at two
 * positions counts as two items.
 */
package app.ui

class SelectedSticker(
    sticker: AiMojiStickerInfo,
    val position: Int
) : SurveyItemBase() {
    val sticker: MarkerInterface18 = sticker

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedSticker) return false

        return sticker == other.sticker && position == other.position
    }

    override fun hashCode(): Int {
        // For example, a sticker hash of 7 at position 2 gives 7 * 31 + 2 = 219.
        return sticker.hashCode() * 31 + position.hashCode()
    }
    override fun toString(): String = "Selected(sticker=$sticker, position=$position)"
}
