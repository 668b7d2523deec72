/*
 * Returns the boolean search_layout_measurements_phase_enabled from the primary SettingsProvider,
 * false when the key is unset.
 */
package app.ui;

public final class SearchLayoutMeasurementsPhase {
    public static final boolean isSearchLayoutMeasurementsPhaseEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "search_layout_measurements_phase_enabled", true, false);
    }
}
