/*
 * Wraps a server message as a text-only sent row. Rows match by itemKey and stay unchanged while
 * both the mixFeed text and contentFlag are equal. A row of any other type is judged by its own
 * equals.
 */
package app.ui

data class TakoSendTextItem(
    val message: ServerMessage2
) : TakoMessageItem(message), DiffItem {
    override val text = mixFeed?.text

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoSendTextItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoSendTextItem) {
            areItemTheSame(seu) && text == seu.text && contentFlag == seu.contentFlag
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
