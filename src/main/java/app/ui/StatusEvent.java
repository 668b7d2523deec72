/*
 * Immutable event carrying a boolean flag and a message. post and postSticky hand it to
 * EventPoster's normal or sticky path and return the same instance, so posting can be chained onto
 * construction.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StatusEvent implements IEvent {
    public final boolean flag;
    public final String message;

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

    public StatusEvent(boolean flag, String message) {
        this.flag = flag;
        this.message = message;
    }
}
