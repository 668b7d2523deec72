/*
 * Function object bound to a DelegatingRecordComponent receiver that passes a single tap event to
 * its ignoreTouch and returns that Boolean; a null result makes CarouselGestureListener fall back
 * to its GestureMarker check.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class SingleTapFunction extends FunctionReferenceBase implements Function1 {

    public SingleTapFunction(Object obj) {
        super(1, obj, DelegatingRecordComponent.class, "onSingleTapConfirmed",
              "onSingleTapConfirmed(Landroid/view/MotionEvent;)Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent p1 = (MotionEvent) obj;
        return ((DelegatingRecordComponent) receiver).ignoreTouch(p1);
    }
}
