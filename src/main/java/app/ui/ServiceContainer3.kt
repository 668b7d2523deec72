/*
 * Keeps services in a concurrent map keyed by class, each wrapped in a holder whose get() yields
 * the instance. Reads check the instance against the requested class. takeService removes the
 * entry as it reads. release calls release on SparkSession values and keeps their entries. It also
 * keeps instances of registered component classes.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class ServiceContainer3() : ServiceRegistry6 {

    private val services: ConcurrentHashMap<Class<*>, ServiceHolder12<*>> = ConcurrentHashMap()

    override fun <T> getService(c: Class<T>): T? {
        val s = services[c]
        val t = s?.get()
        // A missing holder, a null instance or an instance of another type gives null instead of
        // throwing.
        if (t != null && c.isInstance(t)) {
            return t as T?
        }
        return null
    }

    override fun <T> removeService(c: Class<T>) {
        services.remove(c)
    }

    override fun release() {
        val iterator: MutableIterator<MutableMap.MutableEntry<Class<*>, ServiceHolder12<*>>> = services.iterator()
        loop@ while (iterator.hasNext()) {
            val kv = iterator.next();
            val obj = kv.component2().get()
            when (obj) {
                is SparkSession -> {
                    obj.release()
                }
                else -> {
                    val config = AppContextHolder7.instance()
                    // Unless the disable_jsb_not_found_fix_when_recreate flag is true, values that
                    // are instances of any class in components survive. Every other entry is
                    // removed, including those with null values.
                    if (ByteArrayFlags.getFlag("disable_jsb_not_found_fix_when_recreate") != true) {
                        for (cls in config.components) {
                            if (obj != null && cls.isInstance(obj)) {
                                // instances of registered component classes are kept
                                continue@loop
                            }
                        }
                    }
                    iterator.remove()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun copy(): ServiceContainer3 {
        // The copy wraps the values read now in new ServiceValue holders, so later puts or
        // removals on either map do not affect the other.
        val r = ServiceContainer3()
        services.forEach {
            val cls = it.key;
            val value = it.value.get()
            r.services[cls] = ServiceValue(value) as ServiceHolder12<*>
        }
        return r
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> registerService(c: Class<T>, t: T?) {
        when {
            t == null -> {
                services[c] = ServiceValue(null)
            }
            t is ServiceChain<*> -> {
                // Example: registering chain A and then chain B for one class walks A through
                // next() and appends B to the last link; the map still holds A.
                if (services[c] == null) {
                    services[c] = ServiceValue(t) as ServiceHolder12<*>
                } else {
                    var chinItem: ServiceChain<*>? = getService(c) as? ServiceChain<*>
                    while (chinItem != null) {
                        if (chinItem.next() == null) {
                            (chinItem as ServiceChain<T>).append(t)
                            break
                        } else {
                            chinItem = chinItem.next() as? ServiceChain<*>
                        }
                    }
                }
            }
            else -> {
                services[c] = ServiceValue(t) as ServiceHolder12<*>
            }
        }
    }

    /**
     * 只能被取走一次
     */
    override fun <T> takeService(c: Class<T>): T? {
        // Reading and removing happen in one remove call, so a second takeService for the same
        // class returns null.
        val result = services.remove(c)?.get()
        return when {
            result != null && c.isInstance(result) -> result as T
            else -> null
        }
    }
}
