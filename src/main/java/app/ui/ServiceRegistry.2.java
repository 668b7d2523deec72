package app.ui;

/** Registry of services for the game detail page. */
public interface ServiceRegistry extends ServiceLifecycle {
    <T> T getService(Class<T> serviceClass);
    /**
     * Register and unregister take the same class and service pair.
     */
    void register(Class<?> serviceClass, CachingGameDetailPageApi service);
    void unregister(Class<?> serviceClass, CachingGameDetailPageApi service);
}
