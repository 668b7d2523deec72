/*
 * Converts a SearchItem into a UserContentPowerItem. Comment items take the avatar, user name and
 * digg count from the CommentItem2 itself and get no cover. Video and photo-text items take these
 * from the author and statistics of the Aweme, with fallbacks for missing data. They also get the
 * video cover and a liked flag, which is set when getUserDigg() is 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.UserContent;

public final class SearchItemMapper {
    public static final UserContentPowerItem toCardItem(SearchItem searchItem) {
        UserContent.SourceType sourceType;
        UrlModel urlModel;
        String str2;
        String text = searchItem.getText();
        Aweme aweme = searchItem.getAweme();
        boolean isComment = searchItem instanceof CommentItem2;
        if (isComment) {
            CommentItem2 commentItem2 = (CommentItem2) searchItem;
            urlModel = commentItem2.userAvatar;
            str2 = commentItem2.userName;
            sourceType = UserContent.SourceType.COMMENT;
        } else {
            User author = searchItem.getAweme().getAuthor();
            // A missing author or avatar falls back to an empty UrlModel rather than null.
            if (author == null || (urlModel = author.getAvatarThumb()) == null) {
                urlModel = new UrlModel();
            }
            User author2 = searchItem.getAweme().getAuthor();
            // A missing author or nickname gives an empty name.
            if (author2 == null || (str2 = author2.getNickname()) == null) {
                str2 = "";
            }
            if (searchItem instanceof PhotoTextItem) {
                sourceType = UserContent.SourceType.PHOTO_TEXT;
            } else if (searchItem instanceof VideoItem3) {
                sourceType = UserContent.SourceType.VIDEO;
            } else {
                // Any SearchItem other than the three known kinds makes this method throw.
                throw new NoWhenBranchException();
            }
        }
        boolean isKeyMoment = searchItem.isKeyMoment();
        // The liked flag stays false for comments.
        boolean z = false;
        long j;
        if (isComment) {
            j = ((CommentItem2) searchItem).diggCount;
        } else {
            if (searchItem.getAweme().getUserDigg() == 1) {
                z = true;
            }
            AwemeStatistics statistics = searchItem.getAweme().getStatistics();
            // With no statistics, the count is 0.
            j = statistics != null ? statistics.getDiggCount() : 0L;
        }
        UrlModel cover = null;
        // The cover is left null for comments and when the Aweme has no video.
        if (!isComment) {
            Video video = searchItem.getAweme().getVideo();
            if (video != null) {
                cover = video.getCover();
            }
        }
        return new UserContentPowerItem(text, aweme, urlModel, str2, sourceType, isKeyMoment, z, j, cover, searchItem);
    }
}
