/*
 * Type-keyed registry of ServiceLifecycle objects in a lazily created ConcurrentHashMap. register
 * stores a service and then calls onRegister; unregister removes it and then calls onUnregister;
 * getService returns an entry only if it is an instance of the requested type. The constructor
 * registers two no-op services and a ServiceListenerRegistry.
 */
package app.ui;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry9 {
    public final DeferredValue2 lazyServices = LazyFactory2.createLazy(new ListenerMapFactory3());

    public final ConcurrentHashMap<Class<?>, ServiceLifecycle> getServiceMap() {
        return (ConcurrentHashMap) lazyServices.getValue();
    }

    public final <T extends ServiceLifecycle> void register(Class<T> type, T service) {
        // A second register for the same type replaces the old entry without calling its
        // onUnregister.
        getServiceMap().put(type, service);
        service.onRegister();
    }

    public final <T extends ServiceLifecycle> T getService(Class<T> type) {
        ServiceLifecycle service = (ServiceLifecycle) getServiceMap().get(type);
        // A missing entry or one of another type gives null, not an exception.
        if (service != null && type.isInstance(service)) {
            return type.cast(service);
        }
        return null;
    }

    public final <T extends ServiceLifecycle> void unregister(Class<T> type, T service) {
        // Below API 24 the type is removed even when a different instance is registered, and
        // onUnregister is still called on the passed service.
        if (Build.VERSION.SDK_INT >= 24) {
            getServiceMap().remove(type, service);
        } else {
            getServiceMap().remove(type);
        }
        service.onUnregister();
    }

    public ServiceRegistry9() {
        // Runs after the field initializer, so lazyServices already exists here.
        register(ServiceMarkerB.class, new NoOpServiceLifecycleB());
        register(ServiceMarkerA.class, new NoOpServiceLifecycle());
        register(ServiceRegistry8.class, new ServiceListenerRegistry());
    }
}
