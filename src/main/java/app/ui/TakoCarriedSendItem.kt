/*
 * Wraps a server message as a chat row keyed by itemKey, with its text read from mixFeed. Two rows
 * count as the same item when their keys match, and as unchanged when their texts also match.
 */
package app.ui

data class TakoCarriedSendItem(val message: ServerMessage2) : TakoMessageItem(message),
    DiffItem {
    override val text: String? = mixFeed?.text

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoCarriedSendItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoCarriedSendItem) {
            areItemTheSame(seu) && text == seu.text
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
