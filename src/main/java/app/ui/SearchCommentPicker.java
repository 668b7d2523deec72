/*
 * Picks the first comment of a search mix-feed item for display. Gates run in order and the first
 * that fails returns null: the list, the video, the experiment, ad, card and photo checks, the
 * filter, then shop anchors.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

/**
 * 视频评论选择工具
 * 核心职责：根据SearchMixFeed，判断是否可展示评论，并选取第一条评论
 */
public final class SearchCommentPicker {
    public static Comment pickComment(SearchMixFeed feed) {
        List<Comment> list = feed.getCommentList();
        // A null list, or no first item, returns null before any other check runs.
        Comment comment = list != null ? ListUtils10.firstItem(list) : null;
        if (comment == null) {
            return null;
        }
        Aweme aweme = feed.getAweme();
        if (aweme == null) {
            return null;
        }
        // An experiment value of 0 turns comment display off; any other value lets the checks
        // continue.
        if (((Number) ExperimentFlag3.lazyValue.getValue()).intValue() == 0) {
            return null;
        }
        // 广告、特殊卡片及图文作品不展示
        if (aweme.isAd() || AdCardUtils.isAdCardLike(aweme) || AwemeExtKt.isPhotoMode(aweme)) {
            return null;
        }
        // 命中过滤条件的作品不展示
        if (AwemeFilter7.isFiltered(aweme)) {
            return null;
        }
        // 带有需在搜索结果中展示的商品锚点时不展示
        List<AnchorCommonStruct> anchors = aweme.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            // A single shop-mix anchor flagged to show in search results is enough to reject the
            // item; other anchor types are ignored.
            for (AnchorCommonStruct anchor : anchors) {
                if (anchor.getType() == AnchorType2.ANCHOR_SHOP_MIX.getTYPE() && anchor.getShowInSearchResult()) {
                    return null;
                }
            }
        }
        return comment;
    }
}
