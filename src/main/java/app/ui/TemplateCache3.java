/*
 * Wraps an Android LruCache of CacheValue4 entries keyed by String and sized by the constructor's
 * maxSize.
 */
package app.ui;

import android.util.LruCache;

public final class TemplateCache3 {
    public final LruCache<String, CacheValue4> cache;

    public TemplateCache3(int maxSize) {
        // With the default sizeOf each entry counts as 1, so maxSize is an entry count; LruCache
        // rejects a maxSize of zero or less.
        this.cache = new LruCache<>(maxSize);
    }
}
