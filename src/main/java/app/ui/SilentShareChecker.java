/*
 * Reports silent sharing as enabled only when the configurable flag is true and publishEnhancement
 * is 0.
 */
package app.ui;

public final class SilentShareChecker {
    public static boolean isSilentShareEnabled() {
        Boolean bool;
        try {
            bool = SettingsProvider.INSTANCE.settings.getSilentShareConfigurable();
        } catch (SettingsException e) {
            // A failed read counts as true, so the result then depends only on publishEnhancement.
            bool = Boolean.TRUE;
        }
        // Example: flag true with publishEnhancement 1 gives false, and flag true with
        // publishEnhancement 0 gives true.
        if (bool && PublishEnhancementState.publishEnhancement == 0) {
            return true;
        }
        return false;
    }
}
