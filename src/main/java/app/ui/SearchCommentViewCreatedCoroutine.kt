/*
 * Runs once a search video detail comment view exists. It loads a comment shadow handler from the
 * assem's comment container, text view, comment and bubble style, and stores it as the assem's
 * event handler. It then completes the pending comment controller.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.search.detail.comment.ui.BaseSearchVideoDetailCommentAssem

/**
 * [BaseSearchVideoDetailCommentAssem.onViewCreated]$3$1
 */
internal class SearchCommentViewCreatedCoroutine(
    private val assem: BaseSearchVideoDetailCommentAssem<PagingMarker>,
    private val view: View,
    private val comment: Comment,
) {
    suspend fun run() {
        TraceLogger.begin("BaseSearchVideoDetailCommentAssem@618d.onViewCreated\$3\$1")
        val container = assem.commentContainer
        val commentTextView = assem.findCommentTextView(view)
        assem.eventHandler = CommentShadowLoader.load(
            commentRootView = container,
            commentTextView = commentTextView,
            comment = comment,
            isBubbleStyle = assem.isBubbleStyle(),
        )
        assem.commentController?.complete(Unit)
        // Cleared after completing, so a later run finds null and the safe call skips completion.
        assem.commentController = null
        TraceLogger.end("BaseSearchVideoDetailCommentAssem@618d.onViewCreated\$3\$1")
    }
}
