/*
 * Pairs a like count held as Int with a reply count held as Long.
 */
package app.ui

data class ShareCommentMetadataUIState(
    val likeCount: QuotedContentType<Int>,
    val replyCount: QuotedContentType<Long>
)
