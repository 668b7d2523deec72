/*
 * Tags a card view with the feed at the given position. For feeds of type 65280 with no card UI
 * info yet, it attaches a default one sized to the parent width, using a theme-resolved attribute.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SearchCardBinder {
    public static void bindCardTag(List<SearchMixFeed> feedList, View view, int position) {
        // A null list, or a position with no feed, leaves the view's tag unchanged.
        if (feedList == null) return;
        SearchMixFeed data = ListUtils17.getOrNull(position, feedList);
        if (data == null) return;
        view.setTag(R.id.thm, data);
        // Feeds of this type get a default card ui info when none is set
        if (data.getSearchCardUiInfo() != null) return;
        if (data.getFeedType() == 65280) {
            data.setSearchCardUiInfo(new SearchCardUiInfo(null, new CardSizeConfig(null , null , null , null , null , ThemeAttrUtils.resolveAttr(R.attr.a0p , view.getContext()) , CardShape.AREA_DECORATION_WITH_PARENT_WIDTH)));
        }
    }
}
