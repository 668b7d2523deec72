/*
 * String cache entry whose constructor reorders its arguments for the base and fixes lifetime at
 * -1.
 */
package app.ui;

import java.util.Map;

public final class StringCacheModel extends CacheModelBase<String> {
    public StringCacheModel(String key, String cache, Map map) {
        super(map, key, cache, -1L);
    }
}
