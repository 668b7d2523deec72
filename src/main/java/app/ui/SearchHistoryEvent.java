/*
 * Event bus event carrying one search history entry; posting passes it to EventPoster, either
 * normally or sticky, and returns the same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchHistoryEvent implements IEvent {

    public final SearchHistory history;

    public SearchHistoryEvent(SearchHistory searchHistory) {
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
