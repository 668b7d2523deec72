/*
 * Wraps a sticker as a diff item. Both checks compare with ==, which here is inherited reference
 * equality, and no change payload is given.
 */
package app.ui

class StickerDiffCallback3(
    val sticker: AiMojiStickerInfo
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2) = other == this

    override fun areContentsTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
