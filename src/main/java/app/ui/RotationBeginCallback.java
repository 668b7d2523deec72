/*
 * Function object that hands a rotation detector to onRotationBegin on the bound
 * GestureDispatcher2 and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RotationBeginCallback extends CoercedFunctionReference implements Function1 {
    public RotationBeginCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onRotationBegin", "onRotationBegin(Lcom/ss/android/ugc/tools/utils/gesture/RotateGestureDetector;)Z", 8);
    }

    /**
     * The argument must be a RotationGestureDetector or the cast throws; the boolean result of
     * onRotationBegin is dropped.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RotationGestureDetector rotationGestureDetector = (RotationGestureDetector) obj;
        ((TextStickerGestureAdapter) this.receiver).onRotationBegin(rotationGestureDetector);
        return Unit.INSTANCE;
    }
}
