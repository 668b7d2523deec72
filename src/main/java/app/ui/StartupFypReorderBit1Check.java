/*
 * Tests bit 1 of the reorder-scene setting, which BootPerfGate uses in the primary startup scene;
 * 1 and 3 give true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StartupFypReorderBit1Check extends Lambda implements Function0 {

    public StartupFypReorderBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return (((Number) StartupFypReorderFlags.value.getValue()).intValue() & 1) == 1;
    }
}
