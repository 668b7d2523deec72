/*
 * Event bus event carrying a single keyword string; post and postSticky pass it to EventPoster and
 * return itself for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchStringEvent implements IEvent {
    public final String keyword;

    public SearchStringEvent(String keyword) {
        this.keyword = keyword;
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
