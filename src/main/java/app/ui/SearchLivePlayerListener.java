/*
 * Image-load listener for a live player card assem. It ignores onImageLoaded, and on metrics it
 * tells the search context found from the assem's aweme whether the cover loaded.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardLivePlayerAssem;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import org.json.JSONObject;

public final class SearchLivePlayerListener implements ImageLoadListener13 {

    public final SearchCardLivePlayerAssem assem;

    public SearchLivePlayerListener(SearchCardLivePlayerAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject metrics) {}

    @Override
    public void onImageMetrics(JSONObject metrics) {
        Aweme aweme = assem.aweme;
        if (aweme == null) {
            return;
        }
        ISearchContextAbility ctx = SearchContextAbilityKt.fromAweme(aweme);
        if (ctx != null) {
            // optBoolean gives false when "isSuccess" is absent or not boolean-like, so such
            // metrics count as a failed load.
            ctx.dispatchAction(new SearchVideoCoverLoadStateAction(metrics.optBoolean("isSuccess")));
        }
    }
}
