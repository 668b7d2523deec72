/*
 * Comment event builder preset with the event name search_result_anchor_click for a comment and
 * aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SearchAnchorClickEvent extends CommentEventBuilder<SearchCommentShowEvent> {
    public SearchAnchorClickEvent(Comment comment, Aweme aweme) {
        super(comment, aweme, "search_result_anchor_click");
    }
}
