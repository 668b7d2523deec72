/*
 * Diffable gift item. Both checks use whole-object equality, so changing giftId, background or
 * button gives a new item with no payload.
 */
package app.ui

import webcast.data.TPClickableText
import webcast.data.TouchPointBackground

data class SendGiftModel(
    val giftId: Long,
    val background: TouchPointBackground?,
    val button: TPClickableText?,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean = other == this
    override fun areContentsTheSame(other: DiffItem): Boolean = other == this
    override fun getChangePayload(other: DiffItem) = null
}
