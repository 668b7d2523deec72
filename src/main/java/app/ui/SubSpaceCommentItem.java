/*
 * Wraps one server comment, together with the post it belongs to, as a list row. It maps the
 * comment's numeric type to a row type and to a thread id that groups replies under their
 * top-level comment.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class SubSpaceCommentItem extends PollListItem {
    public final SpaceCommentItem commentItem;
    public final SpacePost post;

    public SubSpaceCommentItem(SpaceCommentItem commentItem, SpacePost post) {
        this.commentItem = commentItem;
        this.post = post;
    }

    @Override
    public final SpacePost getPost() {
        return this.post;
    }

    @Override
    public final long getPostId() {
        return this.commentItem.postId;
    }

    @Override
    public final ItemType5 getItemType() {
        // Any type other than COMMENT, including unknown values, is reported as a sub-comment.
        return this.commentItem.commentType == CommentType2.COMMENT.getValue() ? ItemType5.COMMENT : ItemType5.SUB_COMMENT;
    }

    /**
     * A top-level comment returns its own id and a reply returns its replyCommentInfo id, so every
     * row of a thread shares one value. An unknown type or a reply without replyCommentInfo gives
     * -1.
     */
    public final long getParentCommentId() {
        int commentType = this.commentItem.commentType;
        if (commentType == CommentType2.COMMENT.getValue()) {
            return this.commentItem.commentId;
        } else {
            if (commentType == CommentType2.REPLY.getValue() || commentType == CommentType2.REPLY_TO_REPLY.getValue()) {
                SpaceCommentItem replyCommentInfo = this.commentItem.replyCommentInfo;
                if (replyCommentInfo != null) {
                    return replyCommentInfo.commentId;
                }
            }
        }
        return -1L;
    }
}
