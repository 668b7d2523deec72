/*
 * Zero-argument function returning a new SubscriptionPaymentHelper on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPaymentHelperFactory extends LambdaBase implements Function0 {
    public SubscriptionPaymentHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscriptionPaymentHelper();
    }
}
