package app.ui

/**
 * Chat image item matched by the itemId from BaseChatItem; same-type items have equal content only
 * when their mixFeed images are equal.
 */
data class TakoNovelImageItem(
    val message: ServerMessage
) : BaseChatItem(message), DiffItem<DiffItem<*>> {

    override fun areContentsTheSame(item: DiffItem<*>): Boolean {
        return if (item is TakoNovelImageItem) {
            // Two absent mixFeed values give null == null, so they count as equal.
            areItemTheSame(item = item) && mixFeed?.images == item.mixFeed?.images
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
