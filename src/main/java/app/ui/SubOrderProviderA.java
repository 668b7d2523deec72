/*
 * Zero-argument supplier that always returns the shared BillingOrderTrackerV2 instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubOrderProviderA extends LambdaBase implements Function0 {
    public SubOrderProviderA() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BillingOrderTrackerV2.INSTANCE;
    }
}
