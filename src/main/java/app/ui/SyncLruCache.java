/*
 * Wraps an LruCache with a separate lock object that each of its accessors holds; callers reading
 * the inner cache directly synchronize on the same lock.
 */
package app.ui;

import android.util.LruCache;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SyncLruCache<K, V> {
    public final LruCache<K, V> cache;
    public final Object lock;

    public SyncLruCache(int i, Float f) {
        this.cache = new LruCache<K, V>(i);
        this.lock = new Object();
        if (f != null) {
            // With a factor, a low-memory trimmer is registered at that fraction of the max size,
            // truncated to an int: size 10 and factor 0.55 give 5.
            LowMemoryListeners.addListener(new LowMemoryTrimmer(this, (int) (((float) i) * f.floatValue())));
        }
    }

    public final Set<Map.Entry<K, V>> snapshotEntries() {
        synchronized (this.lock) {
            // The entry set comes from a snapshot copy, so iterating it later does not need the
            // lock.
            return this.cache.snapshot().entrySet();
        }
    }

    public final V remove(K k) {
        V remove;
        synchronized (this.lock) {
            remove = this.cache.remove(k);
        }
        return remove;
    }

    public final void removeAll(Collection<? extends K> collection) {
        synchronized (this.lock) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                this.cache.remove((K) it.next());
            }
        }
    }
}
