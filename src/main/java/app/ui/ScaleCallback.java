/*
 * Function object that hands a ScaleGestureDetector to onScale on the bound GestureDispatcher2 and
 * returns Unit.
 */
package app.ui;

import android.view.ScaleGestureDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleCallback extends CoercedFunctionReference implements Function1 {
    public ScaleCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onScale", "onScale(Landroid/view/ScaleGestureDetector;)Z", 8);
    }

    /**
     * The receiver is cast to TextStickerGestureAdapter, and the boolean that onScale returns is
     * discarded.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ScaleGestureDetector scaleGestureDetector = (ScaleGestureDetector) obj;
        ((TextStickerGestureAdapter) this.receiver).onScale(scaleGestureDetector);
        return Unit.INSTANCE;
    }
}
