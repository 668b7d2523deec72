/*
 * Stores string values in one LRU cache under composite keys of the form scope_key, so all entries
 * of a scope can be dropped together. An empty scope or key makes get return null and put do
 * nothing. A null value is stored as the empty marker, which get reads back as null, the same as a
 * miss. removeByPrefix first collects the matching keys from a snapshot and only then removes
 * them, so the live cache is not changed while its keys are iterated.
 */
package app.ui;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt;

public final class ScopedLruCache {

    public final LruCacheHolder3 cache;

    public ScopedLruCache() {
        // Defaults to a capacity of 100 entries.
        this(100);
    }

    public ScopedLruCache(int maxSize) {
        this.cache = new LruCacheHolder3(maxSize);
    }


    /**
     * 清除所有以 scope + '_' 开头的缓存项
     */
    public final void removeByPrefix(String scope) {
        String prefix;
        Set<String> keys;

        if (scope.length() == 0) {
            return;
        }

        LruCacheHolder3 cache = this.cache;
        // The prefix includes the separator, so scope "a" removes "a_x" but not "ab_x".
        prefix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(scope).append('_'));
        keys = cache.lruCache.snapshot().keySet();
        ArrayList list = new ArrayList();
        for (String k : keys) {
            if (StringsKt.startsWith(k, prefix, false)) {
                list.add(k);
            }
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ((LruCache) cache.lruCache).remove(element);
        }


    }

    public static String keyOf(String scope, String key) {
        if (scope.length() == 0 || key.length() == 0) {
            return null;
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(scope).append('_').append(key));
    }

    public final String get(String scope, String key) {
        String cacheKey;
        CacheValue3 cacheValue;
        cacheKey = keyOf(scope, key);
        if (cacheKey == null) {
            return null;
        }
        cacheValue = this.cache.lruCache.get(cacheKey);
        // Anything other than a StringValue3, including the empty marker or a miss, yields null.
        if (cacheValue instanceof StringValue3) {
            return ((StringValue3) cacheValue).value;
        }
        return null;
    }

    public final void put(String scope, String key, String value) {
        String cacheKey;
        CacheValue3 cacheValue;
        if (!(scope.length() == 0 || key.length() == 0)) {
            cacheKey = keyOf(scope, key);
            if (cacheKey == null) {
                return;
            }
            LruCacheHolder3 holder = this.cache;
            if (value != null) {
                cacheValue = new StringValue3(value);
            } else {
                cacheValue = EmptyCacheValue.INSTANCE;
            }
            holder.lruCache.put(cacheKey, cacheValue);
        }
    }


}
