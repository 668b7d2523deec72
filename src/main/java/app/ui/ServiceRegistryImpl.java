/*
 * Stores MixComponent services in a caller-supplied ConcurrentHashMap keyed by class. Registering
 * the same class again replaces the earlier instance, and a null instance makes put throw
 * NullPointerException.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistryImpl implements ServiceRegistry10 {
    public final ConcurrentHashMap<Class<? extends Object>, MixComponent> serviceMap;

    public ServiceRegistryImpl(ConcurrentHashMap<Class<? extends Object>, MixComponent> serviceMap) {
        this.serviceMap = serviceMap;
    }

    @Override
    public <T extends MixComponent> void register(Class<T> service, T instance) {
        serviceMap.put(service, instance);
    }

    @Override
    public <T extends MixComponent> T getService(Class<? extends T> serviceClass) {
        // Lookup matches the exact class key, not a subclass or supertype. An absent key gives
        // null, because Class.cast passes null through.
        return (T) serviceClass.cast(serviceMap.get(serviceClass));
    }
}
