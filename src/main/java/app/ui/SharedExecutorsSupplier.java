/*
 * Returns whatever BtmExecutors.getShared() gives on each call, deferring that lookup until invoke
 * runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedExecutorsSupplier extends LambdaBase implements Function0 {
    public SharedExecutorsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BtmExecutors.getShared();
    }
}
