/*
 * A zero-argument function that returns the shared DefaultMapperStrategy instance on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierSix extends LambdaBase implements Function0 {
    public SupplierSix() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return DefaultMapperStrategy.INSTANCE;
    }
}
