/*
 * Concurrent class-to-service map: register stores or replaces an entry, and resolve returns the
 * stored entry only when it is an instance of the requested class, otherwise the given default.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocatorImpl implements ServiceLocator34 {

    public final ConcurrentHashMap<Class<? extends Tagged>, Tagged> services;

    public ServiceLocatorImpl() {
        this.services = new ConcurrentHashMap<>();
    }

    @Override
    public final void register(Class cls, RechargeFeatureFlags rechargeFeatureFlags) {
        this.services.put(cls, rechargeFeatureFlags);
    }

    @Override
    public final Tagged resolve(Class cls, DefaultRechargeFeatureFlags defaultRechargeFeatureFlags) {
        Tagged service = this.services.get(cls);
        
        // An entry stored under a class it does not implement is passed over, and the default is
        // returned in its place.
        if (cls.isInstance(service) && service != null) {
            return service;
        }
        return defaultRechargeFeatureFlags;
    }
}
