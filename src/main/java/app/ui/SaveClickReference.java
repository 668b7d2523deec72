/*
 * Zero-argument callable reference that forwards to onSaveClick on the bound
 * FreeLayerPanelComponent receiver and returns Unit, since that method returns nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveClickReference extends FunctionReferenceBase implements Function0 {
    public SaveClickReference(Object owner) {
        super(0, owner, FreeLayerPanelComponent.class, "onSaveClick", "onSaveClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FreeLayerPanelComponent) receiver).onSaveClick();
        return Unit.INSTANCE;
    }
}
