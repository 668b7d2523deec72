package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Named event. The method called, post or postSticky, decides how it is sent.
 */
public final class SimpleEvent implements IEvent {
    public final String name;
    public final boolean sticky;

    public SimpleEvent(String name, boolean sticky) {
        this.name = name;
        this.sticky = sticky;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        // Returns this, so calls can be chained after posting.
        EventBusHelper.send(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusHelper.sendSticky(this);
        return this;
    }
}
