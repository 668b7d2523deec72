/*
 * A second-level comment row pairing a comment with its UI state. Two cells are equal when the
 * other object is a SecondLevelCommentCell with an equal comment and commentUiState, and hashCode
 * combines the same two values with factor 31.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

class SecondLevelCommentCell(

    override val comment: Comment,

    override val commentUiState: CommentStats

) : CommentItem5(comment, commentUiState) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondLevelCommentCell) return false
        if (comment != other.comment) return false
        if (commentUiState != other.commentUiState) return false

        return true
    }

    override fun hashCode(): Int {
        return comment.hashCode() * 31 + commentUiState.hashCode()
    }

    override fun toString(): String {
        return "CommentSecondaryItem(comment=$comment, commentUIState=$commentUiState)"
    }
}
