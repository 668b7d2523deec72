/*
 * Holds settings for a cache of preloaded views: an LRU map from key to soft references, a key
 * comparator, and a validator that by default always returns false. getType is 0 here and 1 in
 * SparkRouteConfig.
 */
package app.ui;

import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

public class SparkCacheConfig {
    public Function2<? super String, ? super String, Boolean> keyComparator;
    public boolean reuseEnabled;
    public String key;
    public ThreeArgCallback<? super String, ? super String, ? super HybridContext, Boolean> validator;
    public int usageCount;
    public boolean enabled;
    public int maxPerKey;
    public boolean released;
    public String label;
    public final LruCache<String, CopyOnWriteArrayList<SoftReference<PreloadView>>> cache;
    public int cacheSize;
    public boolean debugEnabled;
    public boolean strictMatch;

    public int getType() {
        return 0;
    }

    public SparkCacheConfig() {
        key = "";
        cacheSize = 8;
        maxPerKey = 3;
        keyComparator = new EqualityFunction();
        validator = new AlwaysFalseInvoker();
        // The LRU is sized from cacheSize only once, here; changing cacheSize later does not
        // resize it.
        cache = new LruCache<>(cacheSize);
        label = "";
        enabled = true;
    }
}
