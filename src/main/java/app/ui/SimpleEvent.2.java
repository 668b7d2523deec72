/*
 * Event with no fields; post and postSticky pass it to EventPoster and return the same instance so
 * calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SimpleEvent implements IEvent {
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
