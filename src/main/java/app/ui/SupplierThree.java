/*
 * A zero-argument function that returns the shared RecentActivityProvider instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierThree extends LambdaBase implements Function0 {
    public SupplierThree() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return RecentActivityProvider.INSTANCE;
    }
}
