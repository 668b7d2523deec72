package app.ui;

// Holds a reference to a GiftPanelEventTracker.
public final class ServiceHolder {

    /**
     * Fixed at construction. The holder never replaces the tracker.
     */
    public final GiftPanelEventTracker store;

    public ServiceHolder(GiftPanelEventTracker store) {
        this.store = store;
    }
}
