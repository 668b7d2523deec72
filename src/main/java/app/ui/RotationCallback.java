/*
 * Function object that passes a rotation value to onRotation on the bound GestureDispatcher2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RotationCallback extends CoercedFunctionReference implements Function1 {
    public RotationCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onRotation", "onRotation(F)Z", 8);
    }

    /**
     * The value is read through Number, so a null argument throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float floatValue = ((Number) obj).floatValue();
        ((TextStickerGestureAdapter) this.receiver).onRotation(floatValue);
        return Unit.INSTANCE;
    }
}
