/*
 * Event that posts itself through AppEventBus, either plain or sticky, and returns itself so calls
 * can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SimpleBusEvent implements IEvent {
    @Override
    public final IEvent post() {
        AppEventBus.publish(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        AppEventBus.publishSticky(this);
        return this;
    }
}
