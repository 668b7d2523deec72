/*
 * Reads the search global image monitor integer once at class initialization, storing 0 if the
 * read throws; 0x7C00 equals 31744.
 */
package app.ui;

public final class SearchGlobalImageMonitorConfig {
    public static final int searchGlobalImageMonitorValue;
    static {
        int value = 0;
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            value = manager.getInt(0x7C00, 0, "search_global_image_monitor", true);
        } catch (Exception e) {
            value = 0;
        }
        searchGlobalImageMonitorValue = value;
    }
}
