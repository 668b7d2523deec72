/*
 * Keeps one instance per service class, built on the first request. The instance comes either from
 * a bound implementation class, through its no-argument constructor, or from a one-shot factory;
 * an optional callback runs once after creation. getService first checks the cache without
 * locking. On a miss it resolves under a lock on the requested Class. If that yields null, it runs
 * the global init hook, which may register bindings or factories, then resolves once more and
 * returns null if still nothing is found. A binding is tried before a factory.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.spi.IInit;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of lazily created services with an init hook.
 */
public final class ServiceRegistry17 {
    public String prefix = "";
    public final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<Class<?>, Object>();
    public final ConcurrentHashMap<Class<?>, ServiceFactory6<?>> factories = new ConcurrentHashMap<Class<?>, ServiceFactory6<?>>();
    public final ConcurrentHashMap<Class<?>, ServiceCallback7<?>> initializers = new ConcurrentHashMap<Class<?>, ServiceCallback7<?>>();
    public final ConcurrentHashMap<Class<?>, Class<?>> bindings = new ConcurrentHashMap<Class<?>, Class<?>>();

    public final <T> T getService(Class<T> cls) {
        Object obj = this.instances.get(cls);
        if (obj == null) {
            // Locking on the Class object serialises creation per service type, so two threads
            // cannot both build an instance of the same class.
            synchronized(cls) {
                T resolved = resolveService(cls);
                if (resolved != null) {
                    return resolved;
                }
                IInit init = InitHolder.getInit();
                if (init != null) {
                    init.onInit();
                }
                // If this second attempt also misses, null is returned to the caller.
                obj = resolveService(cls);
            }
        }
        return (T) obj;
    }

    public final <T> T resolveService(Class<T> cls) {
        try {
            Object obj = this.instances.get(cls);
            if (obj != null) {
                return (T) obj;
            }
            // The binding is kept after use. The instance cache stops it from being built again.
            if (this.bindings.containsKey(cls)) {
                Class<?> cls2 = this.bindings.get(cls);
                if (cls2 != null) {
                    Object newInstance = cls2.newInstance();
                    if (newInstance != null) {
                        this.instances.put(cls, newInstance);
                        ServiceCallback7<?> onCreated = this.initializers.get(cls);
                        if (onCreated != null) {
                            onCreated.onCreated();
                            // The callback is removed after it runs, so it fires at most once for
                            // each class.
                            this.initializers.remove(cls);
                        }
                        return (T) newInstance;
                    }
                }
            }
            ServiceFactory6<?> serviceFactory2 = this.factories.get(cls);
            if (serviceFactory2 != null) {
                Object create = serviceFactory2.create();
                // The factory is removed even when create returns null, so each factory gets one
                // try. A null result falls through to return null.
                this.factories.remove(cls);
                if (create != null) {
                    this.instances.put(cls, create);
                    ServiceCallback7<?> onCreated2 = this.initializers.get(cls);
                    if (onCreated2 != null) {
                        onCreated2.onCreated();
                        this.initializers.remove(cls);
                    }
                    return (T) create;
                }
            }
            return null;
        } catch (Throwable th) {
            // Any throwable, including checked ones from newInstance, is rethrown unchanged.
            throw rethrow(th);
        }
    }

    public final void bind(Class<?> cls, Class<?> cls2) {
        this.bindings.put(cls, cls2);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable th) throws E {
        // The unchecked cast to E lets a checked throwable be rethrown without a throws clause.
        // The return type only lets callers write throw rethrow(th).
        throw (E) th;
    }
}
