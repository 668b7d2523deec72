/*
 * A zero-argument function that returns DefaultAnalyticsTracker's static instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierOne extends LambdaBase implements Function0 {
    public SupplierOne() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return DefaultAnalyticsTracker.instance;
    }
}
