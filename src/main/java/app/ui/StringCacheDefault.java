/*
 * LruMemoryCache from String keys to BillInfoCache values, with a fixed capacity of 15.
 */
package app.ui;

public final class StringCacheDefault extends LruMemoryCache<String, BillInfoCache> {
    public StringCacheDefault() {
        super(15);
    }
}
