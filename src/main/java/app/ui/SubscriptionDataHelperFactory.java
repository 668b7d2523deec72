/*
 * Zero-argument function returning a new SubscriptionDataHelper on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionDataHelperFactory extends LambdaBase implements Function0 {
    public SubscriptionDataHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscriptionDataHelper();
    }
}
