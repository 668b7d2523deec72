/*
 * LruMemoryCache from String keys to PreLoadCartInfoCache values, with the capacity chosen by the
 * caller.
 */
package app.ui;

public final class StringCacheMedium extends LruMemoryCache<String, PreLoadCartInfoCache> {
    public StringCacheMedium(int capacity) {
        super(capacity);
    }
}
