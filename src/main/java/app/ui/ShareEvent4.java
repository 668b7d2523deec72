/*
 * Event that carries a key and a payload, and post and postSticky hand it to EventBus3 and return
 * the same event for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ShareEvent4 implements IEvent {

    public final String key;

    public final EventPayload3 payload;

    public ShareEvent4(String str, EventPayload3 eventPayload) {
        this.key = str;
        this.payload = eventPayload;
    }

    @Override
    public IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
