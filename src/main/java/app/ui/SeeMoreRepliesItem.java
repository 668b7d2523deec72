/*
 * List row for a thread's see-more control, holding the comment it belongs to and the total,
 * hidden and shown reply counts that the holder and click handlers read and change.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;

public final class SeeMoreRepliesItem extends SpaceItem {
    /**
     * Starts at 0 because the constructor leaves it unset; ReplyExpandListener copies it into
     * hiddenReplies on collapse.
     */
    public long totalReplies;
    public final SpaceCommentItem commentItem;
    public long hiddenReplies;
    public long shownReplies;

    public SeeMoreRepliesItem(SpaceCommentItem commentItem, long hiddenReplies) {
        this.commentItem = commentItem;
        this.hiddenReplies = hiddenReplies;
        this.shownReplies = (long) 0;
    }

    @Override
    public long getPostId() {
        return this.commentItem.postId;
    }

    /**
     * Resolves the thread id: a COMMENT gives its own id, a REPLY or REPLY_TO_REPLY gives the id
     * of its replyCommentInfo, and any other type or a null replyCommentInfo gives -1.
     */
    public final long getCommentId() {
        int commentType = this.commentItem.commentType;
        if (commentType == CommentType2.COMMENT.getValue()) {
            return this.commentItem.commentId;
        }
        if (!(commentType == CommentType2.REPLY.getValue() || commentType == CommentType2.REPLY_TO_REPLY.getValue())) {
            return -1;
        }
        SpaceCommentItem result = this.commentItem.replyCommentInfo;
        if (result != null) {
            return result.commentId;
        }
        return -1;
    }

    @Override
    public final ItemType5 getItemType() {
        return ItemType5.REPLY_SEE_MORE;
    }
}
