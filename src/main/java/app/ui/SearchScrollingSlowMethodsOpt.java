/*
 * Returns the boolean search_scrolling_slow_methods_optimization_enabled from the primary
 * SettingsProvider, false when the key is unset.
 */
package app.ui;

public final class SearchScrollingSlowMethodsOpt {
    public static final boolean isSearchScrollingSlowMethodsOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "search_scrolling_slow_methods_optimization_enabled", true, false);
    }
}
