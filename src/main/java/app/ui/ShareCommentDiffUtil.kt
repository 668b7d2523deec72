/*
 * Builds a change payload for a shared-comment item. It flags which content parts or author info
 * differ from the other item, and an item of another type gets only the base payload.
 */
package app.ui

object ShareCommentDiffUtil {

    fun getChangePayload(item: ShareCommentItem, other: DiffItem2): PayloadWrapper? {
        if (other !is ShareCommentItem) return DiffUtils.getBasePayload(item, other)
        // The flags run in the order title, text, media, metadata, author. For example, if only
        // the text differs, the flags are false, true, false, false, false.
        val change = ShareCommentChange(
            item.getContent().title != other.getContent().title,
            item.getContent().text != other.getContent().text,
            item.getContent().media != other.getContent().media,
            item.getContent().metadata != other.getContent().metadata,
            item.getAuthorInfo() != other.getAuthorInfo()
        )
        // When the base payload is null, the result is null and the flags are dropped.
        return DiffUtils.getBasePayload(item, other)?.copy(o = change)
    }
}
