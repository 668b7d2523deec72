/*
 * Bound reference to EditPreviewComponent.scaleAnimLayouts, serving as ScaleAnimController's
 * layoutFunction, which the update listener calls each frame with scale, x and relative y.
 */
package app.ui;

import kotlin.Unit;

public final class ScaleAnimLayoutsFunction extends FunctionReferenceBase implements ThreeArgCallback {
    public ScaleAnimLayoutsFunction(EditPreviewComponent editPreviewComponent) {
        super(3, editPreviewComponent, EditPreviewComponent.class, "scaleAnimLayouts", "scaleAnimLayouts(FFF)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any Number works, since each value goes through floatValue.
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        float floatValue3 = ((Number) obj3).floatValue();
        ((EditPreviewComponent) this.receiver).scaleAnimLayouts(floatValue, floatValue2, floatValue3);
        return Unit.INSTANCE;
    }
}
