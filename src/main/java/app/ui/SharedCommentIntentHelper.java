/*
 * Turns a comment into a shared-comment sticker and records it in the creative model carried by an
 * intent. The comment is copied with the given content, a zeroed base model of type SHARED_COMMENT
 * is built, and both are wrapped in a SharedCommentStickerModel that is appended to that model's
 * list.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel;

// Adds a shared-comment sticker built from the given comment to the intent's creative model.
public final class SharedCommentIntentHelper {

    public static void attachComment(
            Intent intent,
            CommentVideoModel comment,
            String content) {
        // A null comment returns at once and leaves the intent's creative model untouched.
        if (comment == null) return;

        // Every field is kept except the one between type and enterFrom, which receives content.
        CommentVideoModel trimmed = comment.copy(
                comment.userId,
                comment.userName,
                comment.userAvatar,
                comment.commentMsg,
                comment.commentId,
                comment.awemeId,
                comment.awemeUserId,
                comment.replyId,
                comment.replyToReplyId,
                comment.channelId,
                comment.enterMethod,
                comment.startTime,
                comment.endTime,
                comment.type,
                content,
                comment.enterFrom
        );

        StickerType4 type = StickerType4.SHARED_COMMENT;
        // Apart from the type and the trailing -5 and 15, every argument is zero, false or null,
        // so the sticker starts with no position, size or media path.
        BaseStickerModel baseModel = new BaseStickerModel(
                0, 0, type, 0, 0, 0f, 0f,
                0, 0, 0, 0, 0, 0, 0, 0, false, null,
                0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,false,
                0f, 0f, false, 0f, null, null, null,
                false, -5, 15, null);
        SharedCommentStickerModel stickerModel =
                new SharedCommentStickerModel(baseModel, trimmed);
        // The sticker is appended, not replaced, so calling twice with the same intent adds two
        // stickers.
        CreativeModelUtils.getCreativeModel(intent)
                .stickerModel
                .sharedCommentStickerModels
                .add(stickerModel);
    }
}
