/*
 * Function object that hands a confirmed single-tap event to onSingleTapConfirmed on the bound
 * GestureDispatcher2.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleTapConfirmedCallback extends CoercedFunctionReference implements Function1 {
    public SingleTapConfirmedCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onSingleTapConfirmed", "onSingleTapConfirmed(Landroid/view/MotionEvent;)Z", 8);
    }

    /**
     * The argument is cast to MotionEvent and the receiver's boolean result is dropped, so the
     * result is always Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        ((TextStickerGestureAdapter) this.receiver).onSingleTapConfirmed(motionEvent);
        return Unit.INSTANCE;
    }
}
