/*
 * Reads the search BSR monitor integer on the first call, caches it in a static field, and reports
 * enabled only when it equals 1.
 */
package app.ui;

public final class SearchBsrMonitorFlag {
    // Negative until the setting has been read
    public static int cachedBsrMonitorValue = -1;

    public static final boolean isSearchBsrMonitorEnabled() {
        // If the setting itself is negative, every call reads it again.
        if (cachedBsrMonitorValue < 0) {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            cachedBsrMonitorValue = manager.getInt(
                    31744,
                    0,
                    "search_bsr_monitor",
                    true
            );
        }
        boolean result = false;
        if (cachedBsrMonitorValue == 1) {
            result = true;
        }
        return result;
    }
}
