/*
 * Chat row for a list of novel choices. It is the same item when the base keys match, and
 * unchanged only when the mix feed selects are also equal; two null feeds compare as equal.
 */
package app.ui

internal data class TakoNovelChoicesItem(
    val message: ServerMessage
) : BaseChatItem(message), DiffItem {

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is TakoNovelChoicesItem) {
            areItemTheSame(other) && (mixFeed?.selects == other.mixFeed?.selects)
        } else {
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is BaseChatItem) {
            itemKey == other.itemKey
        } else {
            other == this
        }
    }

    override fun getChangePayload(oldItem: DiffItem): Any? {
        return null
    }
}
