/*
 * Locator contract that maps a class to a Tagged service and hands back a supplied default when
 * resolution fails.
 */
package app.ui;

public interface ServiceLocator34 {
    ServiceLocatorCompanion Companion = ServiceLocatorCompanion.INSTANCE;

    Tagged resolve(Class cls, DefaultRechargeFeatureFlags defaultRechargeFeatureFlags);
    void register(Class cls, RechargeFeatureFlags rechargeFeatureFlags);
}
