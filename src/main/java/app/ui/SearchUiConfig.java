/*
 * Queries the primary settings provider on every call, so nothing is cached in this class.
 */
package app.ui;

// Reads the "search_ui_overdraw_optimization_enabled" toggle.
@ConfigMarker
public final class SearchUiConfig {
    public static final boolean isOverdrawOptimizationEnabled() {
        return SettingsProvider.getPrimaryProvider()
                .getValue(31744, "search_ui_overdraw_optimization_enabled", true, false);
    }
}
