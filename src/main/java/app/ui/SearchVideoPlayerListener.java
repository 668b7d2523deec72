/*
 * Image-load listener for a video player card assem. It ignores onImageLoaded, and on metrics it
 * tells the search context found from the card's aweme whether the cover loaded, taken from the
 * "isSuccess" metric.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardVideoPlayerAssem;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import org.json.JSONObject;

public final class SearchVideoPlayerListener implements ImageLoadListener13 {

    public final SearchCardVideoPlayerAssem assem;

    public SearchVideoPlayerListener(SearchCardVideoPlayerAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onImageLoaded(boolean success, String url, JSONObject metrics) {}

    @Override
    public void onImageMetrics(JSONObject metrics) {
        AwemeHolder holder = assem.card;
        // The aweme is read through the card holder; if the holder or its aweme is null, the call
        // ends with nothing dispatched.
        Aweme aweme = holder != null ? holder.getAweme() : null;
        if (aweme == null) {
            return;
        }
        // Without a search context for this aweme, nothing is reported.
        ISearchContextAbility ctx = SearchContextAbilityKt.fromAweme(aweme);
        if (ctx != null) {
            ctx.dispatchAction(new SearchVideoCoverLoadStateAction(metrics.optBoolean("isSuccess")));
        }
    }
}
