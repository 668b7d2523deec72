package app.ui;

/**
 * Contract for registering and looking up MixComponent services, keyed by class object.
 */
public interface ServiceRegistry10 {
    public <T extends MixComponent> void register(Class<T> serviceClass, T service);

    public <T extends MixComponent> T getService(Class<? extends T> serviceClass);
}
