/*
 * Enables spacing standardization only when the integer setting equals exactly 1 and FlagHolder70
 * reports disabled.
 */
package app.ui;

public final class SpacingStandardization {
    public static boolean isSpacingStandardizationEnabled() {
        boolean settingEnabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_spacing_standardization", true) == 1;
        if (settingEnabled && !FlagHolder70.isEnabled()) {
            return true;
        }
        return false;
    }
}
