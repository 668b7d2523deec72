package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Share Event Model
 * IEvent carrying a panel channel and an event name
 */
public final class ShareEvent3 implements IEvent {
    /**
     * Neither field is checked, so both may hold null.
     */
    public final PanelItem channel;
    public final String eventName;

    /**
     * Create a ShareEvent with specified channel and event name
     */
    public ShareEvent3(PanelItem channel, String eventName) {
        this.channel = channel;
        this.eventName = eventName;
    }

    /**
     * Post this event to the event bus for regular delivery
     */
    @Override
    public final IEvent post() {
        // Returns this so calls can be chained after posting.
        EventBus2.publish(this);
        return this;
    }

    /**
     * Post this event to the event bus for sticky delivery
     */
    @Override
    public final IEvent postSticky() {
        // Sent with publishSticky instead of publish, and returns this for chaining.
        EventBus2.publishSticky(this);
        return this;
    }
}
