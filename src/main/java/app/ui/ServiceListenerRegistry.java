/*
 * Registry of CachingGameDetailPageApi delegates keyed by class, held in a lazily created
 * ConcurrentHashMap. A lookup falls back to ServiceLocator12 when no delegate is registered for
 * the type; its own lifecycle hooks do nothing.
 */
package app.ui;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceListenerRegistry implements ServiceRegistry8 {
    /**
     * Created on first access from ServiceMapFactory.
     */
    public final DeferredValue2 listenerMap = LazyFactory2.createLazy(new ServiceMapFactory());

    @Override
    public void onRegister() {
    }

    @Override
    public void onUnregister() {
    }

    @Override
    public void register(Class type, CachingGameDetailPageApi delegate) {
        ((ConcurrentHashMap) listenerMap.getValue()).put(type, delegate);
    }

    @Override
    public void unregister(Class type, CachingGameDetailPageApi delegate) {
        // From API 24 the entry is removed only if it still maps to this delegate; older levels
        // remove whatever is registered for the type.
        if (Build.VERSION.SDK_INT >= 24) {
            ((ConcurrentHashMap) listenerMap.getValue()).remove(type, delegate);
        } else {
            ((ConcurrentHashMap) listenerMap.getValue()).remove(type);
        }
    }

    @Override
    public <T> T get9(Class<T> type) {
        Object service = ((ConcurrentHashMap) listenerMap.getValue()).get(type);
        if (service == null) {
            // The created service is returned but not stored, so every miss asks the locator
            // again.
            service = ServiceLocator12.getInstance().createService(type);
        }
        // Unchecked cast, so a stored value of the wrong type fails only where the caller uses it.
        return (T) service;
    }
}
