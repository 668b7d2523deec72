/*
 * Builds a SearchItem from a UserContent record. The text and a first sub-video are required, and
 * the source type picks a video, photo-text or comment item. A comment item also needs a cover
 * URL, a user name, popularity and cid; missing any of these yields null rather than a fallback.
 * Every item also carries the key-moment flag and a show-source flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.UserContent;

import java.util.List;

public final class SearchItemFactory {
    public static final SearchItemFactory INSTANCE = new SearchItemFactory();

    public static SearchItem fromUserContent(UserContent userContent) {
        String str = userContent.text;
        SearchItem searchItem = null;
        // With no text there is no item, whatever the other fields hold.
        if (str == null) {
            return null;
        }
        List<Aweme> list = userContent.subVideoList;
        if (list != null) {
            Aweme aweme = ListUtils17.firstOrNull(list);
            // Only the first sub-video is kept; if none is found, the method returns null.
            if (aweme != null) {
                Integer num2;
                boolean z;
                // The source is shown unless the experiment is on and showSourceStyle is -1. For
                // example, style -1 with the experiment off still gives true, and style 0 with the
                // experiment on also gives true.
                if (ShowSourceExperiment.isEnabled() && (num2 = userContent.showSourceStyle) != null && num2.intValue() == -1) {
                    z = false;
                } else {
                    z = true;
                }
                UserContent.SourceType sourceType = userContent.sourceType;
                if (sourceType != null) {
                    switch (sourceType) {
                        case VIDEO:
                            return new VideoItem3(str, aweme, userContent.keyMoment, z);
                        case PHOTO_TEXT:
                            return new PhotoTextItem(str, aweme, userContent.keyMoment, z);
                        case COMMENT: {
                            UrlModel urlModel = userContent.userCoverUrl;
                            if (urlModel == null) {
                                return null;
                            }
                            String str2 = userContent.userName;
                            if (str2 == null) {
                                return null;
                            }
                            Long l = userContent.popularity;
                            // Both popularity and cid must be present; a comment missing either
                            // one yields null.
                            if (l != null) {
                                long longValue = l.longValue();
                                Long l2 = userContent.cid;
                                if (l2 != null) {
                                    return new CommentItem2(str, aweme, userContent.keyMoment, z, urlModel, str2, longValue, l2.longValue());
                                }
                            }
                            return null;
                        }
                        default:
                            break;
                    }
                }
                // Unknown or missing source types fall back to a video item
                searchItem = new VideoItem3(str, aweme, userContent.keyMoment, z);
            }
        }
        return searchItem;
    }
}
