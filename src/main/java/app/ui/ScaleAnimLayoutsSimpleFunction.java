/*
 * Bound reference to EditPreviewComponent.scaleAnimLayoutsSimple; invoke converts its single
 * Number argument with floatValue and forwards it, throwing ClassCastException for a non-Number.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleAnimLayoutsSimpleFunction extends FunctionReferenceBase implements Function1 {
    public ScaleAnimLayoutsSimpleFunction(EditPreviewComponent editPreviewComponent) {
        super(1, editPreviewComponent, EditPreviewComponent.class, "scaleAnimLayoutsSimple", "scaleAnimLayoutsSimple(F)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        ((EditPreviewComponent) this.receiver).scaleAnimLayoutsSimple(floatValue);
        return Unit.INSTANCE;
    }
}
