/*
 * Keeps MessageStreamStatus entries keyed by session string in one shared BoundedCache created
 * with 10.
 */
package app.ui;

public final class SessionCache {

    public static final BoundedCache<String, MessageStreamStatus> cache = new BoundedCache<>(10);

    public static MessageStreamStatus getCached(String key) {
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

    /**
     * Only rewrites an existing entry, replacing it with a copy carrying the new
     * enterHistoryAfterSend; a null or unknown key does nothing.
     */
    public static void updateCached(String key, boolean enterHistoryAfterSend) {
        MessageStreamStatus existing = getCached(key);
        if (existing != null) {
            MessageStreamStatus updated = MessageStreamStatus.copy(
                    existing, enterHistoryAfterSend, false, 0, 0, 29);
            if (key != null) {
                cache.put(key, updated);
            }
        }
    }
}
