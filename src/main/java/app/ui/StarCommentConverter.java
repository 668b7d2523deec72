/*
 * Copies a StarCommentMessage's fields into a new StarCommentItem2, setting status to DISPLAYING
 * and the speed to DisplaySpeed.DEFAULT_SPEED. It then attaches, as baseMessage, a
 * CommonMessageData that carries the room id, a message id parsed from the comment id, and showMsg
 * set to true.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.StarCommentMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

/**
 * Converts a {@link StarCommentMessage} into a {@link StarCommentItem2}.
 */
public final class StarCommentConverter {
    /**
     * source must not be null, since its fields are read directly. starCommentSource is passed
     * through unchanged as the item's from value, and source.emotes is handed straight to the
     * constructor.
     */
    public final static StarCommentItem2 toStarComment(final StarCommentMessage source,
                                                       final long roomId,
                                                       final String starCommentSource) {
        String starCommentId = source.starCommentId;
        User starUser = source.user;
        // A missing user is replaced by a new User, so the constructor is always given a non-null
        // user.
        if (starUser == null) {
            starUser = new User();
        }
        String content = source.content;
        long startTimeMs = source.startTimeMs;
        long duration = source.duration;
        int commentOption = source.commentOption;
        String lang = source.contentLanguage;
        StarCommentStatus status = StarCommentStatus.DISPLAYING;
        long speed = DisplaySpeed.DEFAULT_SPEED;
        String from = starCommentSource;
        StarCommentItem2 starComment = new StarCommentItem2(starCommentId,
                starUser,
                content,
                startTimeMs,
                duration,
                commentOption,
                lang,
                status,
                speed,
                from,
                source.emotes);
        CommonMessageData commonMessageData = new CommonMessageData();
        commonMessageData.roomId = roomId;
        // The comment id string is parsed into messageId. If parsing throws NumberFormatException,
        // the exception is swallowed and messageId keeps whatever value the new CommonMessageData
        // started with, so conversion never fails on a non-numeric id.
        try {
            commonMessageData.messageId = CastLongProtector.parseLong(starComment.starCommentId);
        } catch (NumberFormatException ignored) {
        }
        commonMessageData.showMsg = true;
        starComment.baseMessage = commonMessageData;
        return starComment;
    }
}
