/*
 * Zero-argument supplier that always returns the shared BillingOrderTracker instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubOrderProviderB extends LambdaBase implements Function0 {
    public SubOrderProviderB() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BillingOrderTracker.INSTANCE;
    }
}
