package app.ui

/**
 * Chat hint item matched by the itemId from BaseChatItem; same-type items have equal content only
 * when their mixFeed texts are equal.
 */
data class TakoLanguageStyleHintItem(
    val message: ServerMessage
) : BaseChatItem(message), DiffItem<DiffItem<*>> {

    override fun areContentsTheSame(item: DiffItem<*>): Boolean {
        return if (item is TakoLanguageStyleHintItem) {
            // Checks itemId first, then the text, and two absent mixFeed values count as equal.
            areItemTheSame(item = item) && mixFeed?.text == item.mixFeed?.text
        } else {
            item == this
        }
    }

    override fun areItemTheSame(item: DiffItem<*>): Boolean {
        return if (item is BaseChatItem) {
            itemId == item.itemId
        } else {
            item == this
        }
    }

    override fun getChangePayload(item: DiffItem<*>): Any? {
        return null
    }
}
