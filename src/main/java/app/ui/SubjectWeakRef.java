package app.ui;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a {@link ValueObserver2}. Carries the cache key so
 * the cleanup queue can evict matching entries from the factory's weak map.
 */
public final class SubjectWeakRef extends WeakReference<ValueObserver2<?>> {
    /**
     * The key is kept here because the referent is already cleared by the time this reference is
     * polled from the queue.
     */
    public final String cacheKey;

    public SubjectWeakRef(String key, ValueObserver2<?> value, ReferenceQueue<? super ValueObserver2<?>> queue) {
        super(value, queue);
        this.cacheKey = key;
    }
}
