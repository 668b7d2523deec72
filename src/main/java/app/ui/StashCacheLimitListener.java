/*
 * Reports an "action_error" exception on every cache eviction; the evicted entry itself is
 * ignored.
 */
package app.ui;

import java.util.Map;

public final class StashCacheLimitListener implements CacheEvictionListener {
    @Override
    public final void onEvicted(Map.Entry entry) {
        ManageEventsWorkerAdapter.reportException("StashAction cache size reach limit!", "action_error", new Throwable("StashAction cache size reach limit!"));
    }
}
