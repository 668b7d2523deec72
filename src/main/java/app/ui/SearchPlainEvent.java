/*
 * Event bus event with no payload; post and postSticky pass it to EventPoster and return itself.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchPlainEvent implements IEvent {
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
