/*
 * Adds search analytics parameters to a comment event builder, drawing on the aweme, an enter-from
 * label, and the search context's parameter and session stores. Result, group and author ids are
 * always put, defaulting to empty strings when unresolved. Comment id, relation, follow status and
 * comment level are put only when the aweme carries a search outreach comment.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.SearchInfo;
import com.ss.android.ugc.aweme.feed.model.SearchOutreachDataStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class SearchEventParamFiller {
    public static final void fillSearchEventParams(CommentEventBuilder<?> eventBuilder, Aweme aweme, String enterFrom, ISearchContextAbility searchContext) {
        String resolve;
        String followStatus;
        // searchContext is dereferenced unconditionally, while aweme may be null.
        PreloadSettings preloadSettings = (PreloadSettings) searchContext.getSearchParamStore().getState();
        String str = null;
        resolve = AwemeIdResolver.resolve(aweme);
        String str2;
        if (resolve == null) {
            str2 = "";
        } else {
            str2 = resolve;
        }
        // search_result_id and group_id both come from AwemeIdResolver.resolve, so they always
        // carry the same value.
        eventBuilder.put("search_result_id", str2);
        eventBuilder.put("search_id", preloadSettings.searchId);
        eventBuilder.put("end_to_end_search_session_id", String.valueOf(((SearchSessionInfo) searchContext.getSessionStore().getState()).sessionId));
        eventBuilder.put("enter_from", enterFrom);
        resolve = AwemeIdResolver.resolve(aweme);
        if (resolve == null) {
            resolve = "";
        }
        eventBuilder.put("group_id", resolve);
        // A null aweme yields an empty author_id and skips every comment field below.
        if (aweme == null) {
            resolve = null;
        } else {
            resolve = AwemeExtKt.getAuthorUid(aweme);
        }
        if (resolve == null) {
            resolve = "";
        }
        eventBuilder.put("author_id", resolve);
        if (aweme != null) {
            Comment comment;
            SearchInfo searchInfo = aweme.getSearchInfo();
            if (searchInfo != null) {
                SearchOutreachDataStruct searchOutreach = searchInfo.getSearchOutreachDataStruct();
                if (searchOutreach != null) {
                    comment = searchOutreach.getComment();
                } else {
                    comment = null;
                }
                // Reached only when searchInfo and its outreach struct both exist; a null comment
                // adds nothing further.
                if (comment != null) {
                    String cid = comment.getCid();
                    String str3 = "";
                    if (cid == null) {
                        cid = str3;
                    }
                    eventBuilder.put("comment_id", cid);
                    resolve = comment.getCid();
                    if (resolve != null) {
                        str3 = resolve;
                    }
                    // comment_id and search_comment_id both hold the comment's cid, or an empty
                    // string when it has none.
                    eventBuilder.put("search_comment_id", str3);
                    String authorUid = AwemeExtKt.getAuthorUid(aweme);
                    User user = comment.getUser();
                    if (user != null) {
                        str = user.getUid();
                    }
                    // TextUtils.equals treats two nulls as equal, so a comment with no user, on an
                    // aweme whose author uid is null, is labelled creator.
                    if (TextUtils.equals(authorUid, str)) {
                        followStatus = "creator";
                    } else if (user != null && user.getFollowStatus() == 2) {
                        followStatus = "friends";
                    } else {
                        followStatus = user != null && user.getFollowStatus() == 1 ? "following" : "";
                    }
                    eventBuilder.put("relation", followStatus);
                    User author = aweme.getAuthor();
                    if (author != null) {
                        // The aweme author's follow status is written as decimal text, so 1
                        // becomes "1".
                        followStatus = Integer.valueOf(author.getFollowStatus()).toString();
                        if (followStatus == null) {
                            followStatus = "";
                        }
                    } else {
                        followStatus = "";
                    }
                    eventBuilder.put("follow_status", followStatus);
                    String commentLevel;
                    // Comment type 1 maps to level "1"; every other type, such as 0 or 2, maps to
                    // "2".
                    if (comment.getCommentType() == 1) {
                        commentLevel = "1";
                    } else {
                        commentLevel = "2";
                    }
                    eventBuilder.put("comment_level", commentLevel);
                }
            }
        }
    }
}
