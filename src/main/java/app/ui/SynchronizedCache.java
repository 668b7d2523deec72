/*
 * A lock-guarded wrapper around a CacheMap: each key listing, lookup and removal holds the same
 * lock object, so two of these calls never touch the map at once. onChanged is always null here.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SynchronizedCache<K, V> {
    public final Function2<K, V, Unit> onChanged = null;
    public final Object lock = new Object();
    public final CacheMap cache = new CacheMap(this, false);

    public final List<K> keys() {
        List<K> arrayList;
        Object monitor = this.lock;
        synchronized (monitor) {
            // The keys are copied into a new list while the lock is held, so callers can iterate
            // that list without holding the lock.
            arrayList = new ArrayList(this.cache.keySet());
        }
        return arrayList;
    }

    public final boolean containsKey(K k) {
        boolean containsKey;
        Object monitor = this.lock;
        synchronized (monitor) {
            containsKey = this.cache.containsKey(k);
        }
        return containsKey;
    }

    public final V get(K k) {
        Object value;
        Object monitor = this.lock;
        synchronized (monitor) {
            value = this.cache.get(k);
        }
        return (V) value;
    }

    public final void remove(Object obj) {
        Object monitor = this.lock;
        synchronized (monitor) {
            this.cache.remove(obj);
        }
    }
}
