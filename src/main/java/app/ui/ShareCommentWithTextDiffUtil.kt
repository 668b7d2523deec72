/*
 * Builds a change payload for a text-bearing shared-comment item with two flags: whether the
 * comment content reached through the holder differs, and whether the author info differs. An item
 * of another type gets only the base payload.
 */
package app.ui

object ShareCommentWithTextDiffUtil {

    fun getChangePayload(item: ShareCommentWithTextItem, other: DiffItem2): PayloadWrapper? {
        if (other !is ShareCommentWithTextItem) return DiffUtils.getBasePayload(item, other)
        val change = ShareCommentWithTextChange(
            item.getHolder().getItem().getComment().getContent() !=
                    other.getHolder().getItem().getComment().getContent(),
            item.getAuthorInfo() != other.getAuthorInfo()
        )
        // When this is null, the result is null and the flags are lost.
        val base = DiffUtils.getBasePayload(item, other)
        return base?.copy(o = change)
    }
}
