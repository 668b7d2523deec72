/*
 * Event carrying one string payload; post and postSticky pass it to EventBusPoster and return it
 * for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringPayloadEvent implements IEvent {
    public final String payload;

    public StringPayloadEvent(String str) {
        this.payload = str;
    }

    @Override
    public final IEvent post() {
        EventBusPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusPoster.postSticky(this);
        return this;
    }
}
