/*
 * A time-limited cache of slash pages, kept in an LruCache10 sized 4 and held through soft
 * references so that memory pressure can clear them; a read returns the page together with its
 * cache strategy.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashPage;

import java.lang.ref.SoftReference;

import kotlin.Pair;

public final class SlashPageCache2 {
    public final CacheConfig2 config;

    public final LruCache10<String, SoftReference<PoiDetailDataCacheEntry>> cache;

    public SlashPageCache2(CacheConfig2 config) {
        this.config = config;
        this.cache = new LruCache10<>(4);
    }

    public final Pair<SlashPage, CacheStrategy6> getCachedPage(String key) {
        // An unlocked pre-check returns early on a miss; the entry is then read again under the
        // lock, and a cleared soft reference also counts as a miss.
        if (cache.get(key) == null) {
            return null;
        }
        synchronized (this) {
            PoiDetailDataCacheEntry item2 = null;
            SoftReference<PoiDetailDataCacheEntry> sr = this.cache.get(key);
            if (sr == null) {
                PoiDetailDataCacheEntry item = null;
                item2 = item;
            } else {
                PoiDetailDataCacheEntry item3 = sr.get();
                if (item3 != null) {
                    item2 = item3;
                } else {
                    PoiDetailDataCacheEntry item = null;
                    item2 = item;
                }
            }
            if (item2 == null) {
                return null;
            }

            Pair<SlashPage, CacheStrategy6> pair = null;
            if (isNotExpired(item2.timeStamp)) {
                pair = new Pair<>(item2.page, item2.source);
            } else {
                this.cache.remove(key);
            }
            return pair;
        }
    }

    /**
     * Example: with cacheDuration 60000 and a timestamp of 1000, a read at 61000 is still fresh,
     * while a read at 61001 finds the entry expired and removes it.
     */
    public final boolean isNotExpired(long j) {
        return System.currentTimeMillis() - j <= config.cacheDuration;
    }
}
