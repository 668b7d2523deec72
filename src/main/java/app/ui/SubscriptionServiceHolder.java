/*
 * Exposes the SubscriptionService2 held in a static lazy value whose factory is ServiceCreator.
 */
package app.ui;

public final class SubscriptionServiceHolder {

    public static final DeferredValue2 serviceLazy = LazyFactory2.lazy(new ServiceCreator());

    public static SubscriptionService2 getService() {
        return (SubscriptionService2) serviceLazy.getValue();
    }
}
