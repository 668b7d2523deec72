/*
 * Creates a new SoftAdSlot per call, for the lazy soft ad slot in AdSlotRegistry.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SoftAdSlotFactory extends LambdaBase implements Function0 {
    public SoftAdSlotFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SoftAdSlot();
    }
}
