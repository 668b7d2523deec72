package app.ui;

/**
 * Immutable wrapper around the ServiceLocator10 instance given at construction.
 */
public final class SubscribeServiceHolder {
    public final ServiceLocator10 service;

    public SubscribeServiceHolder(ServiceLocator10 service) {
        this.service = service;
    }
}
