/*
 * Bound reference to EditPreviewComponent.scaleAnimFirstFrameView, used as the onFrame callback of
 * ScaleAnimController; invoke turns four boxed numbers into ints and forwards them.
 */
package app.ui;

import kotlin.Unit;

public final class ScaleAnimFirstFrameFunction extends FunctionReferenceBase implements FourArgCallback {
    public ScaleAnimFirstFrameFunction(EditPreviewComponent editPreviewComponent) {
        super(4, editPreviewComponent, EditPreviewComponent.class, "scaleAnimFirstFrameView", "scaleAnimFirstFrameView(IIII)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument must be a Number or the cast throws ClassCastException; fractional values
        // are truncated by intValue.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        ((EditPreviewComponent) this.receiver).scaleAnimFirstFrameView(intValue, intValue2, intValue3, intValue4);
        return Unit.INSTANCE;
    }
}
