/*
 * A zero-argument function that returns the shared ValueHolder instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierTwo extends LambdaBase implements Function0 {
    public SupplierTwo() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return ValueHolder.INSTANCE;
    }
}
