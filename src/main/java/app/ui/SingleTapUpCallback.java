/*
 * Function object that hands a tap-up event to onSingleTapUp on the bound GestureDispatcher2 and
 * returns Unit.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleTapUpCallback extends CoercedFunctionReference implements Function1 {
    public SingleTapUpCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onSingleTapUp", "onSingleTapUp(Landroid/view/MotionEvent;)Z", 8);
    }

    /**
     * The receiver is cast to TextStickerGestureAdapter, and whether the tap was handled is
     * discarded.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        ((TextStickerGestureAdapter) this.receiver).onSingleTapUp(motionEvent);
        return Unit.INSTANCE;
    }
}
