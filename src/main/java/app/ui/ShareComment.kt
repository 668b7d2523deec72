/*
 * Groups the title, text, media and metadata states of one shared comment.
 */
package app.ui

data class ShareComment(
    val title: ShareCommentTitleUIState,
    val text: ShareCommentTextUIState,
    val media: DataMarker,
    val metadata: ShareCommentMetadataUIState
)
