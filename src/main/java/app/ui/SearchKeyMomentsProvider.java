/*
 * Returns a search result's key-moment frame points, or null when there are none. When asked, it
 * first runs exclusion checks on the underlying video. The points come from the item's
 * searchAwemeInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.KeyMoments;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchAwemeInfo;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

/**
 * 搜索结果关键片段获取逻辑
 * 可选排除检查 + AwemeInfo空值安全
 */
public final class SearchKeyMomentsProvider {
    public static final List<SearchKeyFramePoint> getKeyFramePoints(SearchMixFeed itemData, boolean checkExclusion) {
        KeyMoments keyMoments;
        List<SearchKeyFramePoint> moments;
        List<SearchKeyFramePoint> result = null;
        // With checkExclusion true, a skipped feed or an excluded video returns null before any
        // moments are read; with false, both checks are bypassed.
        if (checkExclusion) {
            Aweme extractAweme = KeySegmentMapper.extractAweme(itemData);
            if (KeySegmentMapper.shouldSkipFeed(extractAweme, itemData)) {
                return null;
            }
            if (KeySegmentMapper.isExcludedAweme(extractAweme)) {
                return null;
            }
        }
        SearchAwemeInfo searchAwemeInfo = itemData.searchAwemeInfo;
        // An empty moments list is treated like a missing one: result stays null, so callers get
        // either null or a non-empty list.
        if (searchAwemeInfo != null && (keyMoments = searchAwemeInfo.getKeyMomentList()) != null && (moments = keyMoments.getMoments()) != null && !moments.isEmpty()) {
            result = moments;
        }
        return result;
    }
}
