package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Both methods return this so a post can be chained.
 */
public final class SimpleEvent implements IEvent {
    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBusHelper.send(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusHelper.sendSticky(this);
        return this;
    }
}
