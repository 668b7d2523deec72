/*
 * Keeps the state of a two-finger scale gesture on a view. startGesture records the starting
 * finger span and the view's scaleX, marks the gesture as active and stops the parent from
 * intercepting touches. setScaling reports changes of the active flag to a callback.
 * ScaleResetRunnable and ScaleResetRunnable2 end the gesture by clearing the flag and resetting
 * currentScale.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleGestureHandler {
    public float currentScale = 1.0f;
    public boolean isResetPending;
    public boolean isScaling;
    public final Function1<Float, Unit> onScaleChanged;
    public final Function1<Boolean, Unit> onScalingChanged;
    public final View view;
    public float startScale = 1.0f;
    public float startSpan;

    public ScaleGestureHandler(View viewToScale, ScaleChangedCallback onScaleChanged, ScalingChangedCallback onScalingChanged) {
        this.view = viewToScale;
        this.onScaleChanged = onScaleChanged;
        this.onScalingChanged = onScalingChanged;
    }

    /** Distance between the first two pointers, or 0 when fewer than two are down. */
    public static float calculateSpan(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        float x1 = motionEvent.getX(0);
        float y1 = motionEvent.getY(0);
        float x2 = motionEvent.getX(1);
        float y2 = motionEvent.getY(1);
        // Euclidean distance between the two pointers; pointers at (0, 0) and (30, 40) give 50.
        return (float) Math.sqrt((double) (((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1))));
    }

    public final void startGesture(MotionEvent motionEvent) {
        this.startSpan = calculateSpan(motionEvent);
        this.startScale = this.view.getScaleX();
        setScaling(true);
        // Keeps ancestor views from taking over the touch stream while the fingers are scaling.
        this.view.getParent().requestDisallowInterceptTouchEvent(true);
        this.isResetPending = false;
        // currentScale and isResetPending start fresh for each gesture, and startScale is read
        // from scaleX only.
        this.currentScale = 1.0f;
    }

    public final void setScaling(boolean scaling) {
        // The callback fires only on a real change, so repeated calls with the same value stay
        // silent, and a null callback is skipped.
        if (this.isScaling != scaling) {
            this.isScaling = scaling;
            Function1<Boolean, Unit> function1 = this.onScalingChanged;
            if (function1 != null) {
                function1.invoke(Boolean.valueOf(scaling));
            }
        }
    }
}
