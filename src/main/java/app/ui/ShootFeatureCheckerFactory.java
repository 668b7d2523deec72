/*
 * Uses ShootFeatureChecker when FeatureGate is enabled, else the fallback checker.
 */
package app.ui;

public final class ShootFeatureCheckerFactory {
    public static ToggleCapability create() {
        return FeatureGate.isEnabled() ? new ShootFeatureChecker() : new FallbackShootFeatureChecker();
    }
}
