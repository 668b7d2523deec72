/*
 * Function object that hands a ScaleGestureDetector to onScaleBegin on the bound
 * GestureDispatcher2 and returns Unit.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleBeginCallback extends CoercedFunctionReference implements Function1 {
    public ScaleBeginCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onScaleBegin", "onScaleBegin(Landroid/view/ScaleGestureDetector;)Z", 8);
    }

    /**
     * Whether the dispatcher accepts the scale start is lost here, because its boolean result is
     * replaced by Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ScaleGestureDetector scaleGestureDetector = (ScaleGestureDetector) obj;
        ((TextStickerGestureAdapter) this.receiver).onScaleBegin(scaleGestureDetector);
        return Unit.INSTANCE;
    }
}
