/*
 * Zero-argument supplier that returns whatever LoggerSupplier.get gives, read afresh on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierLambda extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        LazyRef<LoggerConfig> logger = LoggerProvider.logger;
        return LoggerSupplier.get();
    }

    public SupplierLambda() {
        super(0);
    }
}
