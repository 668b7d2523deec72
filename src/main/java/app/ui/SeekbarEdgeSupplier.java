/*
 * Reads the boolean setting "seekbar_edge_optimization" from the primary provider and returns it
 * boxed for use as a lazy supplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SeekbarEdgeSupplier extends LambdaBase implements Function0 {
    public SeekbarEdgeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "seekbar_edge_optimization", true, false);
    }
}
