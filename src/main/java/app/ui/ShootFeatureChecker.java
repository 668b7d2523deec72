/*
 * Reports the feature enabled when one-click beauty is on, beauty isn't forbidden and the stored
 * shoot mode is 1. The secondary check applies the same test to the secondary shoot mode.
 */
package app.ui;

public final class ShootFeatureChecker implements ToggleCapability {
    @Override
    public final boolean isEnabled() {
        if (GatekeeperEligibility.isOneClickBeautyEnabled() && !BeautyHoldoutForbidden.isBeautyForbidden()) {
            int shootMode = ServiceLocator30.get().shootSettings().getShootMode();
            // The check comes down to mode == 1: a mode of 0, 2 or any other value returns false.
            if (shootMode != 0 && shootMode == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isEnabledSecondary() {
        if (GatekeeperEligibility.isOneClickBeautyEnabled() && !BeautyHoldoutForbidden.isBeautyForbidden()) {
            int secondaryShootMode = ServiceLocator30.get().shootSettings().getSecondaryShootMode();
            if (secondaryShootMode != 0 && secondaryShootMode == 1) {
                return true;
            }
        }
        return false;
    }
}
