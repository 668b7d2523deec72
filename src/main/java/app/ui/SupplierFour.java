/*
 * A zero-argument function that returns the shared NoOpBottomBar instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierFour extends LambdaBase implements Function0 {
    public SupplierFour() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return NoOpBottomBar.INSTANCE;
    }
}
