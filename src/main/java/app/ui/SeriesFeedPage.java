/*
 * Feed adapter that passes all its constructor arguments to FullFeedAdapter and only overrides the
 * page name. SeriesPreloadFeedPage returns the same "series_feed" name, so the name alone cannot
 * tell the two apart.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;

public final class SeriesFeedPage extends FullFeedAdapter {
    public SeriesFeedPage(Context context, LayoutInflater inflater, EventBus7 events, Fragment fragment, TouchGestureHandler2 touchGestureHandler, BaseFeedPageParams feedPageParams, CellEventHelper cellEventHelper) {
        super(context, inflater, events, fragment, touchGestureHandler, feedPageParams, cellEventHelper);
    }

    @Override
    public final String getPageName() {
        return "series_feed";
    }
}
