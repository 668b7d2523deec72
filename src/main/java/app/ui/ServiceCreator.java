/*
 * Factory for the lazily held subscription service: each invoke returns a new
 * SubscriptionServiceImpl.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceCreator extends LambdaBase implements Function0 {
    public ServiceCreator() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SubscriptionServiceImpl();
    }
}
