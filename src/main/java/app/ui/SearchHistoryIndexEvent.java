/*
 * Event bus event pairing a search history entry with an integer index; post and postSticky both
 * forward it to EventPoster and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchHistoryIndexEvent implements IEvent {
    public final int index;

    public final SearchHistory history;

    public SearchHistoryIndexEvent(int index, SearchHistory searchHistory) {
        this.index = index;
        this.history = searchHistory;
    }

    @Override
    public IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }
}
