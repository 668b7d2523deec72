/*
 * Feed adapter that passes all its constructor arguments to FullFeedAdapter, turns preloading on
 * unconditionally, and reports "series_feed" as its page name. That is the same name
 * SeriesFeedPage uses, so isPreloadEnabled is the only difference between these two adapters in
 * this code.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

public final class SeriesPreloadFeedPage extends FullFeedAdapter {
    public SeriesPreloadFeedPage(Context context, LayoutInflater inflater, EventBus7 events, Fragment fragment, TouchGestureHandler2 touchGestureHandler, BaseFeedPageParams feedPageParams, CellEventHelper cellEventHelper) {
        super(context, inflater, events, fragment, touchGestureHandler, feedPageParams, cellEventHelper);
    }

    @Override
    public final boolean isPreloadEnabled() {
        return true;
    }

    @Override
    public final String getPageName() {
        return "series_feed";
    }
}
