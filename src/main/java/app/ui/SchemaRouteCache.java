/*
 * Process-wide cache of mix pages keyed by a key built from each schema. cacheRoute keeps the
 * first entry for a key and ignores later schemas that map to the same key.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRouteCache {
    public static final SchemaRouteCache INSTANCE = new SchemaRouteCache();
    public final ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public final void cacheRoute(String schema, Map<String, String> extra) {
        String key = CapsuleKeyBuilder.buildKey(schema);
        if (cache.containsKey(key)) {
            return;
        }
        cache.put(key, new MixPageCache(schema, extra));
    }
}
