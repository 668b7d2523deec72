/*
 * Two-argument callable reference bound to a FreeLayerPanelComponent. Its invoke narrows both
 * numbers to int from and to positions and calls swapItem with them in that order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwapItemReference extends FunctionReferenceBase implements Function2 {
    public SwapItemReference(Object owner) {
        super(2, owner, FreeLayerPanelComponent.class, "swapItem", "swapItem(II)V", 0);
    }

    @Override
    public final Object invoke(Object fromArg, Object toArg) {
        int from = ((Number) fromArg).intValue();
        int to = ((Number) toArg).intValue();
        ((FreeLayerPanelComponent) receiver).swapItem(from, to);
        return Unit.INSTANCE;
    }
}
