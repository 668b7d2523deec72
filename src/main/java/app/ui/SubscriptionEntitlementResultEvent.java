/*
 * Shared event kind named livesdk_iap_get_subscription_entitlement_result, created with a default
 * BaseEvent8.
 */
package app.ui;

public final class SubscriptionEntitlementResultEvent extends EventKind<BaseEvent8> {
    public static final SubscriptionEntitlementResultEvent INSTANCE = new SubscriptionEntitlementResultEvent();

    public SubscriptionEntitlementResultEvent() {
        super("livesdk_iap_get_subscription_entitlement_result", new BaseEvent8());
    }
}
