package app.ui;

/**
 * Constructing this only forces DefaultExpiryPolicy to be initialized.
 */
public final class ServiceInitializer {
    public ServiceInitializer() {
        // Reading the default policy makes sure its class is initialized.
        DefaultExpiryPolicy cachePolicy = DefaultExpiryPolicy.INSTANCE;
    }
}
