/*
 * Service locator keyed by class: a lookup first triggers a one-time ServiceLoader scan of
 * ServiceProvider implementations, then reads the services map, falling back to a registered
 * factory whose product is cached and whose entry is then dropped. Providers carrying a non-empty
 * name go into a per-class name map instead of the main map. The scan and named registration lock
 * on the registry object, while factory creation locks on the services map.
 */
package app.ui

import runnables.ServiceRunnable
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

object ServiceRegistry11 {

    /**
     * Resolved instances by requested class; read without a lock and filled by the scan,
     * registerService and factory creation.
     */
    val services = ConcurrentHashMap<Class<*>, Any>()
    /**
     * Factories consulted when no instance exists for a class; each entry is removed after its
     * first use.
     */
    val factories = ConcurrentHashMap<Class<*>, ServiceFactory>()
    /**
     * Set before scanning starts, so a scan that throws is not retried.
     */
    var servicesLoaded = false
    /**
     * Named providers grouped by class, created on the first named registration.
     */
    var serviceNameMap: HashMap<Class<*>, HashMap<String?, Any?>?>? = null

    /**
     * Scans only when cls directly extends or implements ServiceProvider; for any other class the
     * loop finds no match and returns without effect.
     */
    fun loadServices(cls: Class<*>) {
        for (iface in cls.interfaces) {
            if (iface != ServiceProvider::class.java) {
                continue
            }
            if (iface != null) {
                val loader = ServiceRegistry11::class.java.classLoader
                synchronized(this) {
                    try {
                        // The loader is always this class's own loader, so this check holds and
                        // the flag guards every scan.
                        if (loader == ServiceRegistry11::class.java.classLoader) {
                            if (servicesLoaded) {
                                return
                            } else {
                                servicesLoaded = true
                            }
                        }
                        val iterator = ServiceLoader.load(ServiceProvider::class.java, loader).iterator()
                        providers@ while (iterator.hasNext()) {
                            val next = iterator.next()
                            // Each provider is registered under its first interface other than
                            // ServiceProvider, and a ServiceRunnable for it is posted to the main
                            // looper; its remaining interfaces are ignored.
                            for (serviceIface in next.javaClass.interfaces) {
                                if (serviceIface != ServiceProvider::class.java) {
                                    if (serviceIface != null) {
                                        if (!next.getName().isNullOrEmpty()) {
                                            registerService(serviceIface, next.getName(), next)
                                        } else {
                                            services.put(serviceIface, next)
                                        }
                                        ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), ServiceRunnable(next as Any, 378))
                                        continue@providers
                                    }
                                    return
                                }
                            }
                            // a provider without any other interface is skipped
                            continue@providers
                        }
                        return
                    } catch (e: Throwable) {
                        return
                    }
                }
            }
            return
        }
    }

    /**
     * Returns the cached instance for cls or builds it from its factory, and null when neither
     * exists. The lock-free read serves the common case; the second read inside the lock keeps two
     * threads from both running the same factory.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(cls: Class<T>): T? {
        loadServices(cls)
        var obj: Any? = null
        var t: Any? = services.get(cls)
        if (t == null) {
            t = obj
        }
        if (t == null) {
            synchronized(services) {
                val obj2 = services.get(cls)
                if (obj2 != null) {
                    obj = obj2
                } else {
                    val serviceFactory = factories.get(cls)
                    if (serviceFactory != null) {
                        obj = serviceFactory.create()
                        if (obj != null) {
                            services.put(cls, obj)
                        }
                        // The factory is dropped even when it produced null, so later lookups
                        // return null without calling it again.
                        factories.remove(cls)
                    }
                }
                t = obj
            }
        }
        return t as T?
    }

    /**
     * Null or empty names go straight into services; otherwise the provider is stored in the name
     * map for cls, replacing any earlier provider with the same name. This uses the same monitor
     * the scan holds when it calls in.
     */
    @Synchronized
    fun registerService(cls: Class<*>, name: String?, service: ServiceProvider) {
        if (name == null || name.isEmpty()) {
            services.put(cls, service)
            return
        }
        if (serviceNameMap == null) {
            serviceNameMap = HashMap()
        }
        val hashMap = serviceNameMap!!.get(cls)
        if (hashMap != null) {
            hashMap.put(name, service)
        } else {
            val hashMap2 = HashMap<String?, Any?>()
            hashMap2.put(name, service)
            serviceNameMap!!.put(cls, hashMap2)
        }
    }
}
